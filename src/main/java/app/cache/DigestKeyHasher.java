package app.cache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Pairs one MessageDigest with a StateVerifier so the pair can be pooled and reused.
 */
public final class DigestKeyHasher implements FactoryPools.Poolable {

  public final StateVerifier state = StateVerifier.newInstance();

  public final MessageDigest digest;

  public DigestKeyHasher(MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final StateVerifier getVerifier() {
    return state;
  }
}
