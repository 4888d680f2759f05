/*
 * Shared integer constants: a title length of 20, an edit state and three dialog ids.
 */
package com.sytetec.dnote.android.data;

public class ConstantData {
	public final static int TITLE_LENGTH = 20;
	public final static int EDIT_STATE = 1;
	public final static int  INFOR_DIALOG = 2;
	public final static int  DELETE_DIALOG = 3;
	public final static int  SEND_DIALOG = 4;
}
