/*
 * Abstract base holding a tx_id string; toString appends the inherited Object text and tx_id under
 * the label submissionid.
 */
package hone.hanwha.JSonSimpleAdaptor.bean;

public abstract class BaseBean{
	private String tx_id;
	public String gettx_id() {
		return tx_id;
	}
	public void settx_id(String tx_id) {
		this.tx_id = tx_id;
	}
	public String toString() {
		final String TAB = "    ";
		String retValue = "";
		retValue =
				"BaseBean ( "
						+ super.toString() + TAB
						+ "submissionid = " + this.tx_id + TAB
						+ " )";
		return retValue;
	}
}
