/*
 * Wraps a non-null Crashlytics UserMetadata in a final field; the constructor rejects null through
 * a Kotlin parameter check.
 */
package app.process;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class UserMetadataHolder {

  public final UserMetadata metadata;

  public UserMetadataHolder(final UserMetadata userMetadata) {
    Intrinsics.checkNotNullParameter(userMetadata, "userMetadata");
    this.metadata = userMetadata;
  }
}
