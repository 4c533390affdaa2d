package fenrinex.net.appsolutjeck;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A platform Fragment that the system may recreate through its public no-argument constructor,
 * here the implicit default one, so any setup belongs in the lifecycle methods rather than in a
 * constructor taking arguments.
 */
public class ImprintFragment extends Fragment {

	/**
	 * Called each time the fragment needs a view, including on return from the back stack; the
	 * text pieces are string literals joined with +, a constant expression under Java's rules, so
	 * no joining happens at run time and every call shows the same content.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// This string is HTML, not plain text. Html.fromHtml collapses whitespace, so line breaks
		// must stay as <br /> or <p> tags, and a literal ampersand must be written as &amp;. Only
		// tags Html.fromHtml understands, such as p, br, strong and a, keep their formatting.
		// Unknown tags are dropped but their text is kept. The concatenated pieces form one
		// document and must stay in reading order.
		String imprintText = "<p>Angaben gemäß § 5 TMG:<br />Beispielmedien AG<br />Musterweg 1 <br />12345 Musterstadt <br />Telefon: +49 000 - 00 00 000 <br />Telefax: +49 000 - 00 00 001<br /></p>"+
				"<p>Amtsgericht Musterstadt HRB 00000</p>"+
				"<p>Geschäftsführer: Max Mustermann &amp; Erika Musterfrau<br />Verantwortlich gemäß § 55 Abs. 2 RStV</p>"+
				"<p><br /></p>"+
				"<p>E-Mail: <a href='mailto:kontakt@medien.example'>kontakt@medien.example</a><br />Veranstaltung melden: <a href='mailto:kontakt@medien.example'>kontakt@medien.example</a><br />Internet: <a href='http://app.example'>app.example</a><br /></p>"+
				"<p>In Zusammenarbeit mit dem Beispielverein e.V.</p>"+
				"<p>Alle Angaben und Informationen sind gewissenhaft recherchiert und sorgfältig überprüft worden. Dennoch sind Fehler nicht immer vollständig zu vermeiden. Korrekturen und Ergänzungsvorschläge greifen wir aus diesem Grund gern auf.</p>"+
				"<p><strong>Haftungsausschluss:</strong><br /><strong>Haftung für Inhalte</strong><br />Die Inhalte unserer Seiten wurden mit größter Sorgfalt erstellt. Für die Richtigkeit, Vollständigkeit und Aktualität der Inhalte können wir jedoch keine Gewähr übernehmen. Als Diensteanbieter sind wir gemäß § 7 Abs.1 TMG für eigene Inhalte auf diesen Seiten nach den allgemeinen Gesetzen verantwortlich. Nach §§ 8 bis 10 TMG sind wir als Diensteanbieter jedoch nicht verpflichtet, übermittelte oder gespeicherte fremde Informationen zu überwachen oder nach Umständen zu forschen, die auf eine rechtswidrige Tätigkeit hinweisen. Verpflichtungen zur Entfernung oder Sperrung der Nutzung von Informationen nach den allgemeinen Gesetzen bleiben hiervon unberührt. Eine diesbezügliche Haftung ist jedoch erst ab dem Zeitpunkt der Kenntnis einer konkreten Rechtsverletzung möglich. Bei Bekanntwerden von entsprechenden Rechtsverletzungen werden wir diese Inhalte umgehend entfernen.<br /><strong>Haftung für Links</strong><br />Unser Angebot enthält Links zu externen Webseiten Dritter, auf deren Inhalte wir keinen Einfluss haben. Deshalb können wir für diese fremden Inhalte auch keine Gewähr übernehmen. Für die Inhalte der verlinkten Seiten ist stets der jeweilige Anbieter oder Betreiber der Seiten verantwortlich. Die verlinkten Seiten wurden zum Zeitpunkt der Verlinkung auf mögliche Rechtsverstöße überprüft. Rechtswidrige Inhalte waren zum Zeitpunkt der Verlinkung nicht erkennbar. Eine permanente inhaltliche Kontrolle der verlinkten Seiten ist jedoch ohne konkrete Anhaltspunkte einer Rechtsverletzung nicht zumutbar. Bei Bekanntwerden von Rechtsverletzungen werden wir derartige Links umgehend entfernen.<br /><strong>Urheberrecht</strong><br />Die durch die Seitenbetreiber erstellten Inhalte und Werke auf diesen Seiten unterliegen dem deutschen Urheberrecht. Die Vervielfältigung, Bearbeitung, Verbreitung und jede Art der Verwertung außerhalb der Grenzen des Urheberrechtes bedürfen der schriftlichen Zustimmung des jeweiligen Autors bzw. Erstellers. Downloads und Kopien dieser Seite sind nur für den privaten, nicht kommerziellen Gebrauch gestattet. Soweit die Inhalte auf dieser Seite nicht vom Betreiber erstellt wurden, werden die Urheberrechte Dritter beachtet. Insbesondere werden Inhalte Dritter als solche gekennzeichnet. Sollten Sie trotzdem auf eine Urheberrechtsverletzung aufmerksam werden, bitten wir um einen entsprechenden Hinweis. Bei Bekanntwerden von Rechtsverletzungen werden wir derartige Inhalte umgehend entfernen.<br /><strong>Datenschutz</strong><br />Die Nutzung unserer Webseite ist in der Regel ohne Angabe personenbezogener Daten möglich. Soweit auf unseren Seiten personenbezogene Daten (beispielsweise Name, Anschrift oder eMail-Adressen) erhoben werden, erfolgt dies, soweit möglich, stets auf freiwilliger Basis. Diese Daten werden ohne Ihre ausdrückliche Zustimmung nicht an Dritte weitergegeben.<br />Wir weisen darauf hin, dass die Datenübertragung im Internet (z.B. bei der Kommunikation per E-Mail) Sicherheitslücken aufweisen kann. Ein lückenloser Schutz der Daten vor dem Zugriff durch Dritte ist nicht möglich.<br />Der Nutzung von im Rahmen der Impressumspflicht veröffentlichten Kontaktdaten durch Dritte zur Übersendung von nicht ausdrücklich angeforderter Werbung und Informationsmaterialien wird hiermit ausdrücklich widersprochen. Die Betreiber der Seiten behalten sich ausdrücklich rechtliche Schritte im Falle der unverlangten Zusendung von Werbeinformationen, etwa durch Spam-Mails, vor.<br /><br /><br />Quellverweis: eRecht24 Disclaimer</p>";

		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; container is still passed so the layout's root gets matching layout params.
		View rootView = inflater.inflate(R.layout.fragment_imprint, container, false);

		// imprintTextField must be a TextView inside fragment_imprint; if the id is absent the
		// lookup gives null and the setText call below throws.
		TextView textView = rootView.findViewById(R.id.imprintTextField);
		// The a tags become URLSpan ranges in the styled text; a tap follows them only when the
		// TextView has a link movement method, and none is set in this method.
		textView.setText(Html.fromHtml(imprintText));

		// The view is not kept in a field, so each call returns a freshly inflated one that the
		// fragment holds until its view is destroyed.
		return rootView;
	}


}
