package app.viewmodel;

import app.model.PdfDocument;
import gc.y_2;

/** Deletes one document's row; launched on the IO dispatcher. */
public final class PdfDeleteCoroutine extends qb.g_2 implements wb.p_2 {
    public final DocumentViewModel viewModel;
    public final PdfDocument document;

    public PdfDeleteCoroutine(DocumentViewModel viewModel, PdfDocument document, ob.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.document = document;
    }

    @Override
    public final ob.e_2 h(Object value, ob.e_2 completion) {
        return new PdfDeleteCoroutine(this.viewModel, this.document, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((PdfDeleteCoroutine) h((y_2) scope, (ob.e_2) completion)).m(lb.j_2.a);
    }

    @Override
    public final Object m(Object result) {
        w8.k_2.x(result);
        this.viewModel.dao.delete(this.document);
        return lb.j_2.a;
    }
}
