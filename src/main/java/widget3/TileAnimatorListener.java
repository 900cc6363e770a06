/*
 * Makes a CardTileView visible as soon as an attached animation starts, then tells the view's
 * TileStateListener, if one is set, through onShown. The end, cancel and repeat callbacks do
 * nothing, so a cancelled animation leaves the view visible.
 */
package widget3;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class TileAnimatorListener implements Animator.AnimatorListener {

    public final CardTileView target;

    public TileAnimatorListener(CardTileView target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(@Nullable Animator animation) {
        // Set before onShown so the listener always sees the tile already visible.
        target.setVisibility(View.VISIBLE);

        CardTileView.TileStateListener tileStateListener = target.getCallback();
        if (tileStateListener != null) {
            tileStateListener.onShown();
        }
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {

    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {

    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
    }
}
