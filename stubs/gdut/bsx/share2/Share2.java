// Stand-in for Share2 (gdut.bsx.share2): shareBySystem starts a real ACTION_SEND Intent with the
// content type, the file uri as EXTRA_STREAM (read permission granted) and, when given, the target
// component; without a component it goes through the system chooser.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class Share2 {
    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(builder.contentType);
        if (builder.shareFileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, builder.shareFileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (builder.componentPackage != null && builder.componentClass != null) {
            intent.setComponent(new ComponentName(builder.componentPackage, builder.componentClass));
        } else {
            // With no target component the intent goes through the system chooser with a null
            // title, so Android shows its default heading; the real Share2 lets callers set a
            // chooser title, which this stub lacks.
            intent = Intent.createChooser(intent, null);
        }
        try {
            builder.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Share2", "no activity to share with", e);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private String contentType = "*/*";
        private Uri shareFileUri;
        private String componentPackage;
        private String componentClass;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setShareToComponent(String packageName, String activityName) {
            componentPackage = packageName;
            componentClass = activityName;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
