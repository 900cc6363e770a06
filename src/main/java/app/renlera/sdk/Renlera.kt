/*
 * Public entry point of the SDK, created through Builder. Construction hands the context and the
 * instance to an SdkInitializer and registers lifecycleCallback when it is set. It then runs
 * init(), which starts InitSdkAction on a background coroutine if a config exists. In plugin mode
 * the instance starts without a config, and pluginInit() supplies one later. The survey, identity
 * and group calls read an injected controller and launch their work on a new Dispatchers.Default
 * scope, while trackEvent and trackScreen call the controller directly.
 */
package app.renlera.sdk

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import app.injection.wrapper.SendAnswersJob
import app.injection.wrapper.SurveyCommandHandler
import app.renlera.sdk.init.model.InitConfig
import app.renlera.setup.RenleraInitializer
import app.renlera.setup.SdkInitializer
import app.survey.error.SurveyException
import app.survey.overlay.LifecycleCallback
import app.tracking.command.EventTrackingCoroutine
import app.tracking.command.GroupTrackingCoroutine
import app.tracking.command.TrackingEventController
import di.factory.IdentityController
import di.factory.IdentityCoroutine
import di.factory.VisitorPropertiesCoroutine
import init.CommandInteractorHolder
import init.InitSdkAction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class Renlera private constructor(
    private val appContext: Context?,
    private var initConfig: InitConfig?
) {
    private val renleraInitializer: RenleraInitializer = SdkInitializer()

    @Inject internal lateinit var initController: CommandInteractorHolder

    @Inject lateinit var startController: SurveyCommandHandler

    @Inject lateinit var identityController: IdentityController

    @Inject lateinit var trackingEventController: TrackingEventController

    @Inject lateinit var lifecycleCallback: LifecycleCallback

    private var loggerListener: LoggerListener? = null

    init {
        // Runs before anything reads the injected fields; Builder guarantees that appContext is
        // non-null here.
        renleraInitializer.onInitialized(appContext!!, this)
        // Registration happens only if lifecycleCallback has been set by this point, and the cast
        // requires the context to be an Application.
        if (this::lifecycleCallback.isInitialized) {
            (appContext as Application).registerActivityLifecycleCallbacks(lifecycleCallback)
        }
        // init() skips its work unless initController is set, so it runs last.
        init()
    }

    fun getContext(): Context? {
        return appContext
    }

    fun init() {
        // Does nothing when initConfig is null, as in plugin mode before pluginInit(), or when
        // initController is unset.
        initConfig?.apply {
            if (this@Renlera::initController.isInitialized) {
                // Each call uses a new scope that is not kept, so the launched job cannot be
                // cancelled from here and may run after init() returns.
                CoroutineScope(Dispatchers.Default).launch {
                    InitSdkAction(initController, this@apply)()
                }
            }
        }
    }

    @Keep
    fun startSurvey(
        surveyId: String,
        allowMultipleResponses: Boolean = true,
        hiddenFields: HashMap<String, Any>? = null
    ) {
        // Reading the lateinit field before launching makes an unset controller throw on the
        // caller's thread rather than inside the coroutine.
        val controller = startController
        CoroutineScope(Dispatchers.Default).launch {
            SendAnswersJob(
                controller,
                surveyId,
                allowMultipleResponses,
                hiddenFields
            ).run()
        }
    }

    @Keep
    fun setIdentity(uniqueVisitorId: String, properties: HashMap<String, Any>? = null) {
        val controller = identityController
        CoroutineScope(Dispatchers.Default).launch {
            IdentityCoroutine(controller, uniqueVisitorId, properties).invokeSuspend()
        }
    }

    @Keep
    fun setVisitorProperties(visitorProperties: HashMap<String, Any>) {
        val controller = identityController
        CoroutineScope(Dispatchers.Default).launch {
            VisitorPropertiesCoroutine(controller, visitorProperties).invokeSuspend()
        }
    }

    @Keep
    fun assignGroup(
        name: String,
        type: String? = null,
        properties: HashMap<String, Any>?
    ) {
        val controller = trackingEventController
        CoroutineScope(Dispatchers.Default).launch {
            GroupTrackingCoroutine(
                controller,
                name,
                type,
                properties
            ).invokeSuspend()
        }
    }

    @Keep
    fun unassignGroup(name: String, type: String? = null) {
        val controller = trackingEventController
        CoroutineScope(Dispatchers.Default).launch {
            EventTrackingCoroutine(controller, name, type).invokeSuspend()
        }
    }

    @Keep
    fun trackEvent(name: String, trackingEventProperties: HashMap<String, Any>? = null) {
        // Unlike the methods above, this runs on the caller's thread with no coroutine. The second
        // argument marks the kind: "track" here and "screen" in trackScreen.
        trackingEventController.launch(name, "track", trackingEventProperties)
    }

    @Keep
    fun trackScreen(name: String, trackingEventProperties: HashMap<String, Any>? = null) {
        trackingEventController.launch(name, "screen", trackingEventProperties)
    }

    fun onLog(logText: String) {
        loggerListener?.onLog(logText)
    }

    /**
     * Keeps a single listener, and a later call replaces the earlier one.
     */
    fun registerListener(loggerListener: LoggerListener) {
        this.loggerListener = loggerListener
    }

    /**
     * Mutable collector of settings for build(); each with-method sets one field and returns the
     * same Builder for chaining.
     */
    @Keep
    data class Builder(
        var appContext: Context? = null,
        var channelId: String? = null,
        var visitorId: String? = null,
        var visitorProperties: HashMap<String, Any>? = null,
        var isPluginMode: Boolean = false,
        var isFullscreenMode: Boolean = false
    ) {
        @Keep
        fun withContext(context: Context): Builder = apply { appContext = context }

        @Keep
        fun withChannelId(channelId: String?): Builder = apply { this.channelId = channelId }

        @Keep
        fun withIdentity(identity: String): Builder = apply { this.visitorId = identity }

        @Keep
        fun withProperties(properties: HashMap<String, Any>): Builder =
            apply { visitorProperties = properties }

        @Keep
        fun withPluginMode(isPluginMode: Boolean): Builder =
            apply { this.isPluginMode = isPluginMode }

        @Keep
        fun withFullScreenMode(isFullscreenMode: Boolean): Builder =
            apply { this.isFullscreenMode = isFullscreenMode }

        @Keep
        fun build() = if (appContext != null) {
            if (isPluginMode) {
                Renlera(appContext, null)
            } else {
                channelId?.let { channelId ->
                    val initConfig =
                        InitConfig(
                            channelId,
                            visitorId,
                            visitorProperties,
                            isFullMode = isFullscreenMode
                        )
                    Renlera(appContext, initConfig)
                } ?: throw SurveyException("Channel should not be null")
            }
        } else {
            // The context is checked first, so a missing context is reported even when the channel
            // is also missing.
            throw SurveyException("Context should not be null")
        }
    }

    @Keep
    fun pluginInit(
        channelId: String,
        visitorId: String?,
        visitorProperties: HashMap<String, Any>?
    ) {
        // Builds the config without the fullscreen flag, so InitConfig's default applies instead
        // of the Builder's withFullScreenMode value. Calling this again replaces the config and
        // runs init() again, which starts another InitSdkAction.
        this.initConfig = InitConfig(channelId, visitorId, visitorProperties)
        init()
    }

    @Keep
    interface LoggerListener {
        fun onLog(logText: String)
    }
}
