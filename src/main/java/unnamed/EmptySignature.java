package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A basic {@link Key} implementation that can be used if no signature data is required.
 */
public final class EmptySignature implements Key {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
