/*
 * Tree node for one validation message, holding a tag, a type character and the row and column it
 * points to. Any "%o" in the text becomes the standard required-field message. Constructors
 * without a position use -1, and those without a type use 'E'.
 */
package fme;

import javax.swing.tree.DefaultMutableTreeNode;

class CHValid_Msg extends DefaultMutableTreeNode {
	private static final String dft = "Preenchimento necessário";
	String tag;
	char tipo;
	int row;
	int col;
	CHValid_Msg (String _tag, char _tipo, String _msg, int _row, int _col)
	{
		super(_msg.replaceAll("%o", dft));
		tag  =_tag;
		tipo =_tipo;
		row=_row;
		col=_col;
	}
	CHValid_Msg (String _tag, char _tipo, String _msg)
	{
		super(_msg.replaceAll("%o", dft));
		tag  =_tag;
		tipo =_tipo;
		row=-1;
		col=-1;
	}
	CHValid_Msg (String _tag, char _tipo, String _msg, int _row)
	{
		super(_msg.replaceAll("%o", dft));
		tag  =_tag;
		tipo =_tipo;
		row=_row;
		col=-1;
	}
	CHValid_Msg (String _tag, String _msg)
	{
		super(_msg.replaceAll("%o", dft));
		tag  =_tag;
		tipo ='E';
		row=-1;
		col=-1;
	}
	/**
	 * Copies tag, row and column from the table error, and passes formatR into its message text.
	 */
	CHValid_Msg(TabError err, String formatR) {
		super(err.msg(formatR).replaceAll("%o", dft));
		tag =err.tag;
		tipo='E';
		row =err.row;
		col =err.col;
	}
	CHValid_Msg(TabError err) {
		super(err.msg().replaceAll("%o", dft));
		tag =err.tag;
		tipo='E';
		row =err.row;
		col =err.col;
	}
}
