package app.renlera.setup

import android.content.Context
import app.renlera.sdk.Renlera
import com.jakewharton.threetenabp.AndroidThreeTen
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.twitter.TwitterEmojiProvider
import core.SdkInteractor
import factory.LoggerConfig
import di.factory.IdentityController
import di.factory.IdentityProvider
import init.CommandInteractorHolder
import di.ApiModule
import di.AppComponent
import di.AppComponentImpl
import di.MoshiModule
import di.SdkModule
import di2.AppModule
import app.injection.survey.SurveyCommandDispatcher
import app.tracking.command.TrackingEventController
import app.injection.wrapper.SurveyCommandHandler

/** Bootstraps necessary libraries and Dagger component into [Renlera] SDK instance */
class SdkInitializer : RenleraInitializer {

    /**
     * Every controller assigned here is built from the same component instance, so they share
     * whatever singletons it provides. Calling this twice builds a second component and replaces
     * the first in the holder.
     */
    override fun onInitialized(appContext: Context, renlera: Renlera) {
        // Initialize third party libraries
        AndroidThreeTen.init(appContext)
        EmojiManager.install(TwitterEmojiProvider())

        // Initialize Dependency injection
        val appComponent = AppComponentImpl(
            SdkModule(renlera),
            MoshiModule(),
            AppModule(),
            ApiModule()
        )

        // The holder must be set before any view is constructed, because SurveyCardView injects
        // itself from it in its init block and casts it to AppComponentImpl.
        AppComponent.ComponentHolder.component = appComponent
        // Each of the controllers below takes its own commandProcessorDelegate.get() result rather
        // than a single shared variable.
        renlera.initController = CommandInteractorHolder(
            SdkInteractor(
                appComponent.commandProcessorDelegate.get(),
                appComponent.cacheRepositoryProvider.get()
            )
        )
        renlera.startController = SurveyCommandHandler(
            SurveyCommandDispatcher(
                appComponent.commandProcessorDelegate.get()
            )
        )
        renlera.identityController =
            IdentityController(IdentityProvider(appComponent.commandProcessorDelegate.get()))
        renlera.trackingEventController = TrackingEventController(
            LoggerConfig(appComponent.commandProcessorDelegate.get()),
            appComponent.userSessionProvider.get(),
            appComponent.targetingEvaluatorFactory
        )
        // Assigned last, so the lifecycle callback is wired only after every controller on renlera
        // is in place.
        renlera.lifecycleCallback = appComponent.lifecycleCallbackDelegate.get()
    }
}
