package app.function;

/** Kotlin's Function2 with invoke as k, as the coroutine bodies that import it from here implement it. */
public interface p_2 extends wb.p_2 {
}
