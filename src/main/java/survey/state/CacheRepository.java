package survey.state;

import app.renlera.sdk.survey.model.ResponseSession;

import app.survey.events.LiveMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import targeting.Channel;

/**
 * Nullable getters may return null, so callers check before use.
 */
public interface CacheRepository {

  void setSurveyId(@NotNull String id);

  void setAnswers(@NotNull HashMap<String, Object> answers);

  void addTag(@NotNull String tagId);

  @Nullable String getSurveyId();

  /**
   * Accepts null, and getResponse is nullable, so readers must handle absence.
   */
  void setResponse(@Nullable ResponseSession response);

  @Nullable ResponseSession getResponse();

  void setSurvey(@NotNull Channel surveyInit);

  @Nullable Channel getSurvey();

  @NotNull List<LiveMessage> getQuestions();

  void addQuestion(@NotNull LiveMessage question);

  void reset();

  void setCompleted(boolean isCompleted);

  boolean isCompleted();

  void setDismissed(boolean isDismissed);

  boolean isDismissed();

  void setUserId(@Nullable String id);

  @Nullable String getUserId();

  void setLanguage(@NotNull String language);

  @NotNull List<String> getTags();

  void setSessionToken(@NotNull String sessionId);

  @NotNull String getSessionToken();

  /**
   * The flags are returned as AtomicBoolean so callers can test-and-set them atomically, for
   * example with compareAndSet(false, true).
   */
  @NotNull AtomicBoolean isAnswerPending();

  @NotNull AtomicBoolean isSending();

  @NotNull AtomicBoolean isStarted();

  boolean hasQuestions();

  @NotNull ArrayList<LiveMessage> getQuestionList();

  void setQuestionList(@NotNull ArrayList<LiveMessage> arrayList);
}
