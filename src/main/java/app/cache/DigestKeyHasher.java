package app.cache;

import java.security.MessageDigest;

import app.pool.PooledObject;
import app.pool.StateChecker;

/**
 * Pairs one MessageDigest with a StateChecker so the pair can be pooled and reused.
 */
public final class DigestKeyHasher implements PooledObject {

  public final StateChecker state = new StateChecker();

  public final MessageDigest digest;

  public DigestKeyHasher(MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final StateChecker getState() {
    return state;
  }
}
