package app.ui2;

import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.kakao.parking.staff.R;

import ui.AppConfig;

/**
 * Title and message lines inflated from one layout. AppConfig is passed as the Context.
 */
public final class TitleMessageView extends InflatedLinearLayout {
    private TextView titleView; // Текстовый заголовок
    private TextView messageView; // Текстовое сообщение

    public TitleMessageView(AppConfig context) {
        super(context, (AttributeSet) null, 2131427435);
        // Child views can be looked up here because the super constructor has already inflated the
        // layout.
        View findViewById = findViewById(R.id.tv_title);
        L2.h_2.e(findViewById, "findViewById(R.id.tv_title)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_message);
        L2.h_2.e(findViewById2, "findViewById(R.id.tv_message)");
        this.messageView = (TextView) findViewById2;
    }

    public final void setMessage(String message) {
        L2.h_2.f(message, "message");
        // The result of R2.f_2.l is converted to a String before it is shown.
        this.messageView.setText(R2.f_2.l(message).toString());
    }

    public final void setTitle(String str) {
        TextView textView = this.titleView;
        textView.setText(R2.f_2.l(str).toString());
    }
}
