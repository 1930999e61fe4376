/*
 * Runs as a coroutine body: given an image Uri, it can open a system share chooser that sends the
 * image as a PNG, and it then shows a toast with the image's path. invoke builds a fresh instance
 * through create, copying the Uri, the share flag and the interface, and runs invokeSuspend on
 * that copy.
 */
package app.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalronex.usmartgo.common.jsinterface.KJavaScriptInterface;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import share.ShareHelper;

public final class ShareImageTask extends ContinuationImpl implements Function2 {
   public final Uri uri;
   public final boolean share;
   public final KJavaScriptInterface jsInterface;

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShareImageTask(this.uri, this.share, this.jsInterface, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ShareImageTask)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure(result);
      Uri imageUri = this.uri;
      if (imageUri != null) {
         boolean shouldShare = this.share;
         KJavaScriptInterface target = this.jsInterface;
         if (shouldShare) {
            Context context = target.context;
            String stringTitle = ShareHelper.title;
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("image/png");
            // The image is sent as a Uri reference in EXTRA_STREAM, not as bytes.
            shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
            context.startActivity(Intent.createChooser(shareIntent, "share password"));
         }

         // Shown whether or not sharing was requested.
         Toast.makeText(target.context, "Save Image Success " + imageUri.getPath(), Toast.LENGTH_SHORT).show();
         Object done = Unit.INSTANCE;
         return done;
      } else {
         // With a null Uri nothing is shown, and the body finishes with null rather than Unit.
         return null;
      }
   }

   public ShareImageTask(Uri uri, boolean share, KJavaScriptInterface jsInterface, Continuation continuation) {
      super(continuation);
      this.uri = uri;
      this.share = share;
      this.jsInterface = jsInterface;
   }
}
