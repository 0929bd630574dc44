package state;

/** A library type held by app/holder/TaggedHolder.java (tag 16); which class it is could not be told. */
public class PendingState {
}
