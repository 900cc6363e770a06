/*
 * Contract for survey session state shared between components. It covers channel and visitor
 * identity, the current survey, its response, the session token, ended survey ids, and two message
 * collections: a list and an ArrayList queue. Three flags are returned as AtomicBoolean objects
 * rather than booleans, so callers can read and change them in place, such as with compareAndSet,
 * without a setter.
 */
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

public interface CacheRepository {

  void setChannelId(@NotNull String id);

  void setVisitorProperties(@NotNull HashMap<String, Object> visitorProperties);

  void addEndedSurvey(@NotNull String surveyId);

  /**
   * May return null, so callers must check it before use.
   */
  @Nullable String getChannelId();

  void setResponse(@Nullable ResponseSession response);

  @Nullable ResponseSession getResponse();

  void setChannel(@NotNull Channel channel);

  @Nullable Channel getChannel();

  @NotNull List<LiveMessage> getMessages();

  void addMessage(@NotNull LiveMessage message);

  void reset();

  void setReduced(boolean isReduced);

  boolean isReduced();

  void setSurveyRunning(boolean isSurveyRunning);

  boolean isSurveyRunning();

  void setSurveyId(@Nullable String id);

  @Nullable String getSurveyId();

  void setVisitorId(@NotNull String visitorId);

  @NotNull List<String> getEndedSurveys();

  void setSessionToken(@NotNull String sessionId);

  @NotNull String getSessionToken();

  /**
   * Returns the flag object itself; a change made through it is seen by every holder of the same
   * object. The same holds for isSending and isFullMode.
   */
  @NotNull AtomicBoolean isKillSwitchEnabled();

  @NotNull AtomicBoolean isSending();

  @NotNull AtomicBoolean isFullMode();

  boolean hasMessages();

  @NotNull ArrayList<LiveMessage> getQueue();

  void setQueue(@NotNull ArrayList<LiveMessage> queue);
}
