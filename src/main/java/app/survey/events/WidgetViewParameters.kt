/*
 * Carries the content, look and answer state for one widget.
 */
package app.survey.events

/**
 * Only cta, text, isFirst, type and isAnswered have no defaults; position falls back to
 * bottom-left.
 */
data class WidgetViewParameters(
    val cta: Boolean,
    val text: String,
    val isFirst: Boolean,
    val type: QuestionType,
    val iconUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val buttonList: List<WidgetViewButton>? = null,
    val isAnswered: Boolean,
    val answeredText: String? = null,
    val shouldForceLeft: Boolean = false,
    val hasMargin: Boolean = false,
    val isCentered: Boolean = false,
    val message: String? = null,
    val position: String = "bottom-left",
)
