package io.github.brarator.api;

/** A sponge's permutation, whole or one step at a time, in place. */
public interface SpongePermutation<T> {
    void permute(T state);
    /**
     * The single steps each change state in place; permute applies the whole permutation.
     */
    void theta(T state);
    void rhoPi(T state);
    void chi(T state);
    void iota(T state, int round);
}
