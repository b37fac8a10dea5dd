// Stand-in for Mosby's MvpView, the view interface.
package com.hannesdorfmann.mosby3.mvp;

public interface MvpView {
}
