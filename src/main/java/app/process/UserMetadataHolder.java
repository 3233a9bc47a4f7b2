package app.process;

import b5.m_2;

import d6.s_2;

public final class UserMetadataHolder {

  public final m_2 metadata;

  /**
   * The metadata field is final and set only here.
   */
  public UserMetadataHolder(final m_2 userMetadata) {
    s_2.f(userMetadata, "userMetadata");
    this.metadata = userMetadata;
  }
}
