/*
 * Command that carries an InitConfig so initialisation can be queued.
 */
package app.injection.basic

import app.renlera.sdk.init.model.InitConfig

sealed class InitCommand: Command() {
    class Init(val config: InitConfig): InitCommand()
}
