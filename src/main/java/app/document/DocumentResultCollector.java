/*
 * A two-argument function whose behaviour is chosen by classId. 0 handles a fragment result Bundle
 * for DocumentFragment. Any other value is one fold step over a coroutine context, checking a flow
 * emission against the SafeCollector's collect context. target is cast to DocumentFragment or
 * SafeCollector to match.
 */
package app.document;

import android.os.Bundle;
import android.util.Log;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document.DocumentFragment;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class DocumentResultCollector extends Lambda implements Function2 {
    public final int classId;
    public final Object target;

    public DocumentResultCollector(Object target, int classId) {
        super(2);
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Bundle bundle = (Bundle) obj2;
                // Only the exact value "result_ok" starts a save; null, empty or any other text
                // just logs and returns Unit.
                String data = bundle.getString("save_data_doc");
                Log.i("TAG5555", "setFragmentResultListener:document " + data);
                if (data != null && data.length() > 0) {
                    if (Intrinsics.areEqual(data, "result_ok")) {
                        DocumentFragment documentFragment = (DocumentFragment) this.target;
                        documentFragment.handleAction("saveImage");
                        Log.i("TAG5555", "setFragmentResultListener: document result_ok  ");
                        return Unit.INSTANCE;
                    }
                    Log.i("TAG5555", "setFragmentResultListener: document result_ok else ");
                }
                return Unit.INSTANCE;
            default:
                // obj is the running count, and obj2 is the context element being folded.
                int intValue = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                // Looks up the element under the same key in the context where collection started.
                CoroutineContext.Element collectElement = ((SafeCollector) this.target).collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Walk up through scope coroutines until the collecting job or a non-scope job is reached
                    while (true) {
                        Job parent = null;
                        if (emissionJob == null) {
                            break;
                        }
                        // Stops at the collecting job itself or at the first job that is not a
                        // ScopeCoroutine. Emissions from inside scope wrappers therefore still
                        // count as the collector's own.
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            break;
                        }
                        JobSupport scopeJob = (JobSupport) emissionJob;
                        ChildHandle handle = scopeJob.getParentHandle$kotlinx_coroutines_core();
                        if (handle != null) {
                            parent = handle.getParent();
                        }
                        emissionJob = parent;
                    }
                    // Ending on any other job, including null when the collector has a job, means
                    // the emission came from a different coroutine, and it is rejected.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A Job key counts as a match only when the collector has a job; when both are
                    // null the count is unchanged.
                    return collectJob != null ? intValue + 1 : intValue;
                }
                // For other keys, the very same element instance must be present. A mismatch
                // returns Integer.MIN_VALUE, and later matches add only 1 each, so the count stays
                // negative and never equals a real element count.
                return element != collectElement ? Integer.MIN_VALUE : intValue + 1;
        }
    }
}
