/*
 * Drives periodic work on an injected scheduled executor: start() loads three intervals from the
 * session and schedules tick() every two seconds, and stop() cancels that schedule. Each tick
 * compares three due times with the clock. For each one that has passed, it enqueues a Reset,
 * Clear or Close command on the matching interactor's queue and processes it. It then calls
 * sendStartSurveyCommand on every tick.
 */
package app.executor

import app.injection.basic.GroupCommand
import app.injection.basic.SimpleCommand
import app.interactor.ExecutorConfig
import factory.LoggerConfig
import org.threeten.bp.LocalDateTime
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import session.UserSession

@Singleton
class BackgroundTaskRunner @Inject constructor(
    @Named("TargetServiceExecutor") private val scheduler: ScheduledExecutorService,
    private val targetingCommandInteractorProvider: Provider<ExecutorConfig>,
    private val trackingEventCommandInteractor: LoggerConfig,
    private val targetCacheRepository: UserSession
) {

    /**
     * Set only after scheduling succeeds and cleared by stop(); start() schedules nothing while it
     * is true.
     */
    private val running = AtomicBoolean(false)
    private var scheduledFuture: ScheduledFuture<*>? = null

    /**
     * Null counts as due, so tracking and cache fire on the first tick after the first start(),
     * while start() sets nextCommandTime to wait one full interval.
     */
    private var nextCommandTime: LocalDateTime? = null
    private var nextCacheTime: LocalDateTime? = null
    private var nextTrackingTime: LocalDateTime? = null

    /**
     * Defaults only; every start() call overwrites all three from the session.
     */
    private var commandIntervalSeconds = 15L
    private var cacheIntervalSeconds = 30L
    private var trackingIntervalSeconds = 30L

    // Called every two seconds; each command is queued once its due time has passed.
    private fun tick() {

        if (isDue(nextCommandTime)) {
            // The provider is asked again at each use rather than held in a field.
            targetingCommandInteractorProvider.get().commandInteractor
                .run {
                    cmdQueue.enqueue(SimpleCommand.Reset)
                    processQueue()
                }
            // The next due time counts from when this command ran: with a 15 s interval, a Reset
            // due at 15 s runs at the 16 s tick and is next due at 31 s, running at 32 s.
            nextCommandTime = LocalDateTime.now().plusSeconds(commandIntervalSeconds)
        }

        if (isDue(nextTrackingTime)) {
            trackingEventCommandInteractor.commandInteractor
                .run {
                    cmdQueue.enqueue(GroupCommand.Clear)
                    processQueue()
                }
            nextTrackingTime = LocalDateTime.now().plusSeconds(trackingIntervalSeconds)
        }

        if (isDue(nextCacheTime)) {
            targetingCommandInteractorProvider.get().commandInteractor
                .run {
                    cmdQueue.enqueue(SimpleCommand.Close)
                    processQueue()
                }
            nextCacheTime = LocalDateTime.now().plusSeconds(cacheIntervalSeconds)
        }

        // Runs on every tick, whether or not any command was due.
        targetingCommandInteractorProvider.get().sendStartSurveyCommand()
    }

    /**
     * Strict comparison, so a time equal to now is not yet due; null counts as due.
     */
    private fun isDue(time: LocalDateTime?) = time?.isBefore(LocalDateTime.now()) ?: true

    fun start() {
        // Reread even when already running, so a second call changes the spacing from the next
        // reschedule on without restarting the timer.
        commandIntervalSeconds = targetCacheRepository.localTargetingRefreshTime
        cacheIntervalSeconds = targetCacheRepository.remoteTargetingRefreshTime
        trackingIntervalSeconds = targetCacheRepository.eventSubmissionTime
        if (!running.get()) {
            // Only the command timer is primed here; the cache and tracking times keep their last
            // values.
            nextCommandTime = LocalDateTime.now().plusSeconds(commandIntervalSeconds)
            // An initial delay of 0 runs the first tick at once; with a fixed rate, a slow tick
            // delays the next one instead of overlapping it.
            scheduledFuture = scheduler.scheduleAtFixedRate(
                { tick() },
                0,
                2,
                TimeUnit.SECONDS
            )
            running.set(true)
        }
    }

    fun stop() {
        if (running.get()) {
            // cancel(false) lets a tick already in progress finish; the due times are kept for a
            // later start().
            scheduledFuture?.cancel(false)
            running.set(false)
        }
    }
}
