/*
 * Pairs a value with the hash code it had when stored, so verifyImmutable can detect later
 * in-place changes by recomputing the hash and comparing.
 */
package app.theme.flow;


public final class ImmutableValueHolder {

  public final Object value;
  public final int hash;

  public ImmutableValueHolder(Object value, int hash) {
    this.value = value;
    this.hash = hash;
  }

  // The value's current hash must still match the hash it was stored with.
  public final void verifyImmutable() {
    boolean z;
    int hashCode;
    Object value = this.value;
    if (value != null) {
      hashCode = value.hashCode();
    } else {
      // A null value counts as hash 0, so null stored with hash 0 always passes.
      hashCode = 0;
    }
    // Equal hashes do not prove the value is unchanged: a list [1] stored with hash 32 fails once
    // 2 is added (31 * 32 + 2 = 994), but a change that keeps hashCode the same goes unnoticed.
    if (hashCode == this.hash) {
      z = true;
    } else {
      z = false;
    }
    if (!z) {
      throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
    } else {
      return;
    }
  }
}
