// Stand-in for Firebase Crashlytics' user metadata, which cannot be had here: the type that
// app.process.UserMetadataHolder holds; no member of it is used.
package com.google.firebase.crashlytics.internal.metadata;

public class UserMetadata {
}
