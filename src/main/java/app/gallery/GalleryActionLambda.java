/*
 * One-argument callback whose kind picks the job. Kind 0 configures a Compressor builder with
 * default settings and a destination of fragment.photoFile. Any other kind reads a Boolean from an
 * Event and, when it is true, replays the fragment's pendingAction through handleAction.
 */
package app.gallery;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import java.io.File;

import events.Event;
import id.zelory.compressor.constraint.Compression;
import id.zelory.compressor.constraint.DefaultConstraint;
import id.zelory.compressor.constraint.DestinationConstraint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GalleryActionLambda extends Lambda implements Function1 {
    public final int kind;
    public final GalleryFragment fragment;

    public GalleryActionLambda(GalleryFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        GalleryFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Compression builder = (Compression) value;
                Intrinsics.checkNotNullParameter(builder, "$this$compress");
                builder.constraint(new DefaultConstraint());
                File photoFile = fragment.photoFile;
                // If photoFile was never set, this throws after the default constraint was added,
                // so the builder is left with no destination.
                if (photoFile == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoFile");
                    throw null;
                }
                DestinationConstraint photo = new DestinationConstraint(photoFile);
                builder.constraint(photo);
                return unit;
            default:
                // A value that is not an Event, or content that is not a Boolean, throws
                // ClassCastException.
                Boolean result = (Boolean) ((Event) value).getContent();
                // Null and false content both do nothing, and only true re-runs pendingAction.
                if (result != null && result) {
                    fragment.handleAction(fragment.pendingAction);
                }
                return unit;
        }
    }
}
