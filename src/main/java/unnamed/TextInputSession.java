/*
 * Builds and tracks IME input connections for a Compose text field hosted in an Android View.
 * Mutable fields hold the current text value, IME options, callbacks and text field state, and
 * callers set them before a connection is requested. createInputConnection translates the options
 * into EditorInfo action, input type, hint locales, initial selection, surrounding text and
 * handwriting settings. It then creates a RecordingInputConnection from the fields' current values
 * and records it weakly in inputConnections. The cursor anchor controller and the lazy base
 * connection are created once, in the constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.handwriting.StylusHandwriting_androidKt;
import androidx.compose.foundation.text.input.internal.InputMethodManager;
import androidx.compose.foundation.text.input.internal.LegacyCursorAnchorInfoController;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.emoji2.text.EmojiCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class TextInputSession {
	public final View view;
	public final InputMethodManager inputMethodManager;
	/**
	 * Current text and selection. createInputConnection reads it for the initial selection and
	 * surrounding text and hands it to the new connection.
	 */
	public TextFieldValue textFieldValue;
	public ImeOptions imeOptions;
	public ViewConfiguration viewConfiguration;
	/**
	 * Both callbacks start as DefaultLambda instances and can be reassigned.
	 */
	public Function1 onEditCommand;
	public Function1 onImeActionPerformed;
	public Rect focusedRect;
	public TextFieldSelectionManager textFieldSelectionManager;
	/**
	 * Weak references to every connection created, in creation order. The list does not keep a
	 * connection alive by itself.
	 */
	public final ArrayList inputConnections;

	public LegacyTextFieldState legacyTextFieldState;
	public final LegacyCursorAnchorInfoController cursorAnchorInfoController;
	/**
	 * Built on first access by BaseInputConnectionFactory. LazyThreadSafetyMode.NONE does no
	 * locking, so concurrent first reads from several threads are not synchronised.
	 */
	public final Lazy baseInputConnection;

	public TextInputSession(View view, Function1 localToScreen, InputMethodManager inputMethodManager) {
		this.view = view;
		this.inputMethodManager = inputMethodManager;
		this.onEditCommand = new DefaultLambda(4);
		this.onImeActionPerformed = new DefaultLambda(5);
		// The initial value is empty text with a collapsed selection at 0.
		this.textFieldValue = ComposeUiCallsKt.textFieldValue("", TextRangeKt.TextRange(0), 4);
		this.imeOptions = ImeOptions.Companion.getDefault();
		this.inputConnections = new ArrayList();
		BaseInputConnectionFactory factory = new BaseInputConnectionFactory(this);
		this.baseInputConnection = LazyKt.lazy(LazyThreadSafetyMode.NONE, factory);
		this.cursorAnchorInfoController = new LegacyCursorAnchorInfoController(localToScreen, inputMethodManager);
	}

	/**
	 * Fills outAttrs from imeOptions and textFieldValue as they are at call time, then returns a
	 * new connection. Each call adds another weak entry to inputConnections.
	 */
	public final RecordingInputConnection createInputConnection(EditorInfo outAttrs) {
		TextFieldValue value = this.textFieldValue;
		String text = value.getAnnotatedString().getText();
		long selection = ComposeUiCallsKt.selectionOf(value);
		ImeOptions options = this.imeOptions;
		int action = ComposeUiCallsKt.imeActionOf(options);
		int keyboardType = ComposeUiCallsKt.keyboardTypeOf(options);
		boolean singleLine = options.getSingleLine();
		// The action written to EditorInfo.imeOptions uses Android's IME action values. Action
		// code 1 gives 0 (unspecified) for multi-line fields and 6 (done) for single-line ones,
		// and code 7 also gives 6. Any other unlisted code throws through
		// throwIllegalStateException.
		int imeAction;
		if (action == 1) {
			if (!singleLine) {
				imeAction = 0;
			} else {
				imeAction = 6;
			}
		} else if (action == 0) {
			imeAction = 1;
		} else if (action == 2) {
			imeAction = 2;
		} else if (action == 6) {
			imeAction = 5;
		} else if (action == 5) {
			imeAction = 7;
		} else if (action == 3) {
			imeAction = 3;
		} else if (action == 4) {
			imeAction = 4;
		} else {
			if (action != 7) {
				InlineClassHelperKt.throwIllegalStateException("invalid ImeAction");
				return null;
			}
			imeAction = 6;
		}
		outAttrs.imeOptions = imeAction;
		androidx.compose.ui.text.intl.LocaleList locales = options.getHintLocales();
		// An empty Compose locale list clears the hints. Otherwise each locale is converted to its
		// platform Locale and wrapped, in the same order, in an android.os.LocaleList.
		if (Intrinsics.areEqual(locales, androidx.compose.ui.text.intl.LocaleList.Companion.getEmpty())) {
			outAttrs.hintLocales = null;
		} else {
			ArrayList platformLocales = new ArrayList(CollectionsKt.collectionSizeOrDefault(locales, 10));
			for (androidx.compose.ui.text.intl.Locale locale : locales.getLocaleList()) {
				platformLocales.add(locale.getPlatformLocale());
			}
			Locale[] localeArray = (Locale[]) platformLocales.toArray(new Locale[0]);
			Locale[] lArr = Arrays.copyOf(localeArray, localeArray.length);
			LocaleList localeList = new LocaleList(lArr);
			outAttrs.hintLocales = localeList;
		}
		int inputType;
		// Keyboard codes 1 and 2 both use the plain text input class 1. Code 2 also sets the top
		// bit of imeOptions, which is EditorInfo.IME_FLAG_FORCE_ASCII. An unlisted code throws.
		if (keyboardType != 1) {
			if (keyboardType != 2) {
				if (keyboardType == 3) {
					inputType = 2;
				} else if (keyboardType == 4) {
					inputType = 3;
				} else if (keyboardType == 5) {
					inputType = 17;
				} else if (keyboardType == 6) {
					inputType = 33;
				} else if (keyboardType == 7) {
					inputType = 129;
				} else if (keyboardType == 8) {
					inputType = 18;
				} else {
					if (keyboardType != 9) {
						InlineClassHelperKt.throwIllegalStateException("Invalid Keyboard Type");
						return null;
					}
					inputType = 8194;
				}
			} else {
				outAttrs.imeOptions |= Integer.MIN_VALUE;
				inputType = 1;
			}
		} else {
			inputType = 1;
		}
		outAttrs.inputType = inputType;
		// The test looks only at the lowest bit, so besides 1 it also passes for 3, 17, 33 and
		// 129. For such a multi-line field the multi-line text flag 131072 is added, and with
		// action code 1 the IME_FLAG_NO_ENTER_ACTION bit is added as well.
		if (!singleLine && (inputType & 1) == 1) {
			outAttrs.inputType = inputType | 131072;
			if (ComposeUiCallsKt.imeActionOf(options) == 1) {
				outAttrs.imeOptions |= 1073741824;
			}
		}
		int currentType = outAttrs.inputType;
		// Capitalization codes 1, 2 and 3 add the characters, words and sentences capitalization
		// flags; other codes add nothing. The auto-correct flag is added when auto-correct is on.
		// Both happen only when the lowest input-type bit is set.
		if ((currentType & 1) == 1) {
			int capitalization = ComposeUiCallsKt.capitalizationOf(options);
			if (capitalization == 1) {
				outAttrs.inputType = currentType | 4096;
			} else if (capitalization == 2) {
				outAttrs.inputType = currentType | 8192;
			} else if (capitalization == 3) {
				outAttrs.inputType = currentType | 16384;
			}
			if (options.getAutoCorrect()) {
				outAttrs.inputType |= 32768;
			}
		}
		// The packed selection keeps the start in the high 32 bits and the end in the low 32.
		// Example: start 3 and end 7 are packed as (3 << 32) | 7, which unpacks back to 3 and 7.
		outAttrs.initialSelStart = (int) (selection >> 32);
		outAttrs.initialSelEnd = (int) (selection & 4294967295L);
		EditorInfoCompat.setInitialSurroundingText(outAttrs, text);
		// IME_FLAG_NO_FULLSCREEN is set on every connection, after all other option bits.
		outAttrs.imeOptions |= 33554432;
		// Stylus handwriting and its gestures are offered only when the platform supports it and
		// the keyboard code is not 7 or 8, which map to the password input types 129 and 18.
		// Previews are declared only for the select and delete gestures.
		if (StylusHandwriting_androidKt.isStylusHandwritingSupported() && keyboardType != 7 && keyboardType != 8) {
			EditorInfoCompat.setStylusHandwritingEnabled(outAttrs, true);
			outAttrs.setSupportedHandwritingGestures(CollectionsKt.listOf(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
			outAttrs.setSupportedHandwritingGesturePreviews(ArraysKt.toSet(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class}));
		} else {
			EditorInfoCompat.setStylusHandwritingEnabled(outAttrs, false);
		}
		// EmojiCompat adjusts the attributes only when it has been configured.
		if (EmojiCompat.isConfigured()) {
			EmojiCompat.get().updateEditorInfo(outAttrs);
		}
		TextFieldValue currentValue = this.textFieldValue;
		boolean autoCorrect = this.imeOptions.getAutoCorrect();
		SessionInputEventCallback callback = new SessionInputEventCallback(this);
		// The connection receives the value, state objects and view configuration held right now.
		// Reassigning one of those fields later does not change the reference this connection was
		// given.
		RecordingInputConnection inputConnection = new RecordingInputConnection(currentValue, callback, autoCorrect, this.legacyTextFieldState, this.textFieldSelectionManager, this.viewConfiguration);
		WeakReference weakReference = new WeakReference(inputConnection);
		inputConnections.add(weakReference);
		return inputConnection;
	}
}
