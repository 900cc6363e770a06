/*
 * Runs queued commands one at a time, in arrival order. invoke adds a command to the shared
 * CommandQueue and starts a drain on the IO dispatcher. Each drain takes the mutex and looks at
 * the head of the queue. It sends that command by type to one interactor and removes it only after
 * the handler returns. Drains started at the same time wait on the mutex, so a later one often
 * finds the queue already empty.
 */
package app.injection.aggregate

import app.injection.basic.Command
import app.injection.basic.CommandQueue
import app.injection.basic.GroupCommand
import app.injection.basic.InitCommand
import app.injection.basic.SimpleCommand
import app.injection.basic.SurveyCommand
import app.injection.basic.TrackingCommand
import app.injection.survey.SurveyInteractor
import app.interactor.TargetRuleChecker
import app.interactor.TargetRuleSyncer
import core.ChannelInitializer
import di.factory.IdentityInteractor
import factory.EventFlushInteractor
import factory.GroupAssignationInteractor
import factory.TrackingEventInteractor
import logging.RenleraLog
import logging2.Logger
import survey.state.CacheRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class CommandProcessor @Inject constructor(
    val cmdQueue: CommandQueue,
    val initInteractor: ChannelInitializer,
    val startSurveyInteractor: SurveyInteractor,
    val identityInteractor: IdentityInteractor,
    val targetingCheckRulesInteractor: TargetRuleChecker,
    val targetingRefreshInteractor: TargetRuleSyncer,
    val trackingEventInteractor: TrackingEventInteractor,
    val trackingEventSendingInteractor: EventFlushInteractor,
    val groupAssignationInteractor: GroupAssignationInteractor,
    val logger: Logger,
    val renleraLog: RenleraLog,
    val cacheRepository: CacheRepository,
) {
    val mutex = Mutex()

    /**
     * Queues the command and processes the queue.
     */
    operator fun invoke(command: Command) {
        // The command is queued before the drain starts, so a drain that already holds the mutex
        // may run it before this call's own coroutine gets the lock.
        cmdQueue.enqueue(command)
        processQueue()
    }

    /**
     * Each call starts a coroutine in a new scope and returns at once, without waiting for any
     * command to run.
     */
    fun processQueue() {
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                logger.launchLog("Command : starting queue processing ...")
                // Every access takes the queue's monitor, and the check repeats on each pass, so
                // commands added during a drain are handled by the same loop.
                while (synchronized(cmdQueue) { cmdQueue.commands.isNotEmpty() }) {
                    // peek leaves the command at the head while it runs, so it keeps its place
                    // until the poll below.
                    val cmd = synchronized(cmdQueue) { cmdQueue.commands.peek() }
                    renleraLog.debug("Command", "cmd ${cmd?.javaClass?.canonicalName}")
                    // Checked once per command: while messages are cached, every command except
                    // Init and Identify is skipped but still removed.
                    val hasSurvey = cacheRepository.hasMessages()
                    when (cmd) {
                        is InitCommand.Init -> {
                            // The delay suspends while the mutex is held, so every command queued
                            // after Init waits at least 2 s.
                            delay(2_000L)
                            initInteractor.initialize(cmd.config)
                        }
                        is SurveyCommand.FetchSurveys -> if (!hasSurvey) startSurveyInteractor.startSurveys(cmd.surveyIdList, cmd.forced, cmd.properties)
                        is TrackingCommand.Identify -> identityInteractor.identify(cmd.uniqueVisitorId, cmd.properties)
                        is TrackingCommand.SetVisitorProperties -> if (!hasSurvey) identityInteractor.setVisitorProperties(cmd.visitorProperties)
                        is SimpleCommand.Flush -> if (!hasSurvey) targetingCheckRulesInteractor.checkTargetRules()
                        is SimpleCommand.Close -> if (!hasSurvey) targetingRefreshInteractor.syncTargetCache()
                        is SimpleCommand.Reset -> if (!hasSurvey) targetingRefreshInteractor.refreshChannel()
                        is GroupCommand.Track -> if (!hasSurvey) trackingEventInteractor.trackEvent(cmd.name, cmd.type, cmd.groupProperties)
                        is GroupCommand.Assign -> if (!hasSurvey) groupAssignationInteractor.assignGroup(cmd.assign, cmd.name, cmd.type, cmd.groupProperties)
                        is GroupCommand.Clear -> if (!hasSurvey) trackingEventSendingInteractor.flushEvents()
                        else -> logger.launchLog("Command : command ${cmd!!::class} not implemented")
                    }
                    // The command is removed whether it ran, was skipped or was only logged.
                    synchronized(cmdQueue) { cmdQueue.commands.poll() }
                }
                logger.launchLog("Command : ending queue processing")
            }
        }
    }

}
