package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding {
    public final Button fifthButton;
    public final Button firstButton;
    public final Button fourthButton;
    private final ScrollView rootView;
    public final Button secondButton;
    public final Button sixthButton;
    public final Button thirdButton;

    private ButtonPanelBinding(ScrollView scrollView, Button button, Button button2, Button button3, Button button4, Button button5, Button button6) {
        this.rootView = scrollView;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.fifthButton = button5;
        this.sixthButton = button6;
    }

    /**
     * Inflates with no parent. The root must be a ScrollView, or the cast throws. All six buttons
     * are required and are looked up in order. `i` follows each lookup, so the exception names the
     * first missing button.
     */
    public static ButtonPanelBinding inflate(LayoutInflater layoutInflater) {
        int i;
        View inflate = layoutInflater.inflate(2131427361, (ViewGroup) null, false);
        Button button = (Button) ViewBindings.findChildViewById(inflate, 2131230822);
        if (button != null) {
            i = 2131230825;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, 2131230825);
            if (button2 != null) {
                i = 2131230826;
                Button button3 = (Button) ViewBindings.findChildViewById(inflate, 2131230826);
                if (button3 != null) {
                    i = 2131230831;
                    Button button4 = (Button) ViewBindings.findChildViewById(inflate, 2131230831);
                    if (button4 != null) {
                        i = 2131230833;
                        Button button5 = (Button) ViewBindings.findChildViewById(inflate, 2131230833);
                        if (button5 != null) {
                            i = 2131230837;
                            Button button6 = (Button) ViewBindings.findChildViewById(inflate, 2131230837);
                            if (button6 != null) {
                                return new ButtonPanelBinding((ScrollView) inflate, button, button2, button3, button4, button5, button6);
                            }
                        }
                    }
                }
            }
        } else {
            i = 2131230822;
        }
        // Reached only when some button is missing. The message uses the resource name of `i`.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ScrollView getRoot() {
        return this.rootView;
    }
}
