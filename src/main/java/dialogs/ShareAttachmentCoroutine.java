/*
 * Offers a downloaded PDF to other apps. It wraps the file in a FileProvider content URI, builds
 * an ACTION_SEND intent inside a chooser, grants URI access to each activity the chooser query
 * returns, and starts the chooser from the dialog. It is launched from AttachmentDownloadCallback
 * once the download completes and does nothing if the dialog has since been removed.
 */
package dialogs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import net.lorvabex.professionals.ui.dialogs.AttachmentDialog;

@DebugMetadata(c = "net.lorvabex.professionals.ui.dialogs.AttachmentDialog$downloadPdfAttachmentToLocal$1$onDownloadComplete$1", f = "AttachmentDialog.kt", l = {}, m = "invokeSuspend")
public final class ShareAttachmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentDialog dialog;
    public final String directory;
    public final String fileName;

    public ShareAttachmentCoroutine(AttachmentDialog dialog, String directory, String fileName, Continuation<? super ShareAttachmentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareAttachmentCoroutine(this.dialog, this.directory, this.fileName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ShareAttachmentCoroutine coroutine = new ShareAttachmentCoroutine(this.dialog, this.directory, this.fileName, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The dialog may have been closed while the download ran, and requireActivity and
        // requireContext below would throw on a detached fragment, so the body stops here instead.
        if (!this.dialog.isAdded()) {
            return Unit.INSTANCE;
        }

        Fragment fragment = this.dialog;
        File file = new File(this.directory, this.fileName);
        AttachmentDialog.Companion argsFactory = AttachmentDialog.Companion;
        Objects.requireNonNull(fragment);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The authority is the app's package name plus .provider and has to match a FileProvider
        // that the app declares. getUriForFile throws if the file lies outside the paths that
        // provider is configured to share.
        Uri fileUri = FileProvider.getUriForFile(
                fragment.requireActivity(),
                fragment.requireContext().getPackageName() + ".provider",
                file
        );
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        // This MIME type marks the share as PDF, matching the .pdf names built in
        // PrescriptionDownloadCoroutine.
        shareIntent.setType("application/pdf");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(shareIntent, "Share File");
        List<ResolveInfo> resInfoList = fragment.requireActivity().getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(resInfoList, "requireActivity().packag\u2026CH_DEFAULT_ONLY\n        )");
        // Receiving apps can open the content URI only through these grants, which are made before
        // the chooser starts so that each app the query lists can read the file.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            fragment.requireActivity().grantUriPermission(packageName, fileUri, 3);
        }
        fragment.startActivity(chooser);
        return Unit.INSTANCE;
    }
}
