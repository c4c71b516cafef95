/*
 * An lo0 subtype that carries a detail message and a cause.
 */
package ads.internal;

public final class MessageCauseException extends lo0 {

  public MessageCauseException(String detailMessage, Throwable cause) {
    super(detailMessage, cause);
  }
}
