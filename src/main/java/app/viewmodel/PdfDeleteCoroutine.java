/*
 * A coroutine body that deletes one document's row through the view model's DAO. create copies the
 * captured view model and document into a fresh instance, and invoke builds one and runs its body
 * at once.
 */
package app.viewmodel;

import app.model.PdfDocument;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Deletes one document's row; launched on the IO dispatcher. */
public final class PdfDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentViewModel viewModel;
    public final PdfDocument document;

    public PdfDeleteCoroutine(DocumentViewModel viewModel, PdfDocument document, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.document = document;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PdfDeleteCoroutine(this.viewModel, this.document, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PdfDeleteCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in by the resumed result is rethrown before the database is touched.
        ResultKt.throwOnFailure(result);
        // Only the row is removed; the files in the document's folder are left as they are.
        this.viewModel.dao.delete(this.document);
        return Unit.INSTANCE;
    }
}
