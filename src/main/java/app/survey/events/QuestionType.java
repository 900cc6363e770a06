/*
 * Nine constants naming survey question kinds, ending with END.
 */
package app.survey.events;

public enum QuestionType {
    MESSAGE,
    TYPING,
    APPSTORE_RATING,
    BUTTONS,
    SCORE,
    NPS,
    INPUT,
    EMAIL,
    END;
}
