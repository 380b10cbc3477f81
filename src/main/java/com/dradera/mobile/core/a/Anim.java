package com.dradera.mobile.core.a;

import com.dradera.mobile.CKhzrs.R;

public class Anim {

	/**
	 * Screen transitions, each with its slide animation.
	 */
	public enum Slide {
		RIGHT_IN(R.anim.right_in), RIGHT_OUT(R.anim.right_out), LEFT_OUT(R.anim.left_out);

		public final int anim;

		Slide(int anim) {
			this.anim = anim;
		}
	}
}
