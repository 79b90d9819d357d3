package app.ui2;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.kakao.parking.staff.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ui.BaseApplication;

/**
 * Title and message lines inflated from one layout. BaseApplication is passed as the Context.
 */
public final class TitleMessageView extends InflatedLinearLayout {
    private TextView titleView; // Текстовый заголовок
    private TextView messageView; // Текстовое сообщение

    public TitleMessageView(BaseApplication context) {
        super(context, (AttributeSet) null, R.layout.custom_title_message);
        // Child views can be looked up here because the super constructor has already inflated the
        // layout.
        View title = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(R.id.tv_title)");
        this.titleView = (TextView) title;
        View message = findViewById(R.id.tv_message);
        Intrinsics.checkNotNullExpressionValue(message, "findViewById(R.id.tv_message)");
        this.messageView = (TextView) message;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The result of StringsKt.trim is converted to a String before it is shown.
        this.messageView.setText(StringsKt.trim(message).toString());
    }

    public final void setTitle(String title) {
        TextView textView = this.titleView;
        textView.setText(StringsKt.trim(title).toString());
    }
}
