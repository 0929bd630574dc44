package w8;

/** The same null checks as app.model2.k_2, under the other name the code writes in full. */
public final class k_2 extends app.model2.k_2 {

    private k_2() {
    }
}
