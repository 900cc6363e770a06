package app.injection.session

/**
 * Passes the arguments straight to the controller's handleEvent.
 */
internal fun WidgetMapper.showText(msg: String, question: String, cancel: Boolean, typing: Boolean) =
    this.display.handleEvent(msg, question, cancel, typing)
