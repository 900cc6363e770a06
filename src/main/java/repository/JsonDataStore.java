/*
 * Generates random UUID strings; the empty @Inject constructor lets Dagger build it.
 */
package repository;

import java.util.UUID;

import javax.inject.Inject;

public final class JsonDataStore {

  @Inject
  public JsonDataStore() {

  }

  public String generateUniqueId() {
    return UUID.randomUUID().toString();
  }
}
