package app.viewmodel;

import app.model.PdfDocument2;
import gc.y_2;
import kotlin.ResultKt;

/** Deletes one document's row; launched on the IO dispatcher. */
public final class PdfDeleteCoroutine extends qb.g_2 implements wb.p_2 {
    public final IdCardViewModel viewModel;
    public final PdfDocument2 document;

    public PdfDeleteCoroutine(IdCardViewModel viewModel, PdfDocument2 document, ob.e_2 completion) {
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
        ResultKt.throwOnFailure(result);
        this.viewModel.dao.delete(this.document);
        return lb.j_2.a;
    }
}
