// Stand-in for the toast library's light style (widgets.custom.view.toast): a white box with dark text.
package widgets.custom.view.toast.simple;

public class WhiteToastView extends DefaultToastView {
    @Override
    protected int backgroundColor() {
        return 0xFFFFFFFF;
    }

    @Override
    protected int textColor() {
        return 0xDD000000;
    }
}
