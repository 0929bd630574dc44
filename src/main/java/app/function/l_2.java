package app.function;

/** Kotlin's Function1 with invoke as d, as the function objects that import it from here implement it. */
public interface l_2 extends wb.l_2 {
}
