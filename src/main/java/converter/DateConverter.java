package converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores a Date as its epoch milliseconds.
 */
public final class DateConverter {

  @TypeConverter
  public Date fromTimestamp(Long value) {
    // null stays null both ways; 1000 becomes a Date one second after the epoch.
    return value == null ? null : new Date(value);
  }

  @TypeConverter
  public Long dateToTimestamp(Date date) {
    return date == null ? null : date.getTime();
  }
}
