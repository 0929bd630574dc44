package shapes;

/** A library type held by app/holder/TaggedHolder.java (tag 17); which class it is could not be told. */
public class ShapePoint {
}
