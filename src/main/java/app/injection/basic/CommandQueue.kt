/*
 * Shared singleton list of commands, where enqueue appends in call order while holding the
 * instance lock.
 */
package app.injection.basic

import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommandQueue @Inject constructor() {
    val commands: LinkedList<Command> = LinkedList()

    fun enqueue(command: Command) {
        synchronized(this) {
            this.commands.add(command)
        }
    }
}
