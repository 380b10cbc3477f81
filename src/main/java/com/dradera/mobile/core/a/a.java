package com.dradera.mobile.core.a;

import com.dradera.mobile.CKhzrs.R;

public class a {

	/**
	 * Screen transitions, each with its slide animation.
	 */
	public enum a_2 {
		RIGHT_IN(R.anim.right_in), RIGHT_OUT(R.anim.right_out), LEFT_OUT(R.anim.left_out);

		public final int anim;

		a_2(int anim) {
			this.anim = anim;
		}
	}
}
