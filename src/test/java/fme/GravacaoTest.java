/*
 * Round-trip test of saving and opening an application. It fills the promoter and location pages,
 * three investment rows and a ZIF attachment, moves to page 5 and saves to a zip. After the data
 * is cleared, opening the zip must restore the records, the controls, the attached file's contents
 * and the page that was shown. A zip whose XML entry is cut in half must make the open throw and
 * leave LastFile null.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GravacaoTest
{
	static String linha(int i)
	{
		CBTabela t = CBData.LocalInvestimentos;
		// Joins three cells of a row with "|", so a blank row reads "||".
		return t.getColValue("n_local", i) + "|" + t.getColValue("nparcelario", i) + "|" + t.getColValue("areainterv", i);
	}

	// an application saved and opened again comes back whole, on the page it was saved on
	@Test
	void gravarEAbrir(@TempDir File dir) throws Exception
	{
		fmeFrame f = TestApp.start();
		TestApp.escolhe(((Frame_A0_Params) fmeFrame.Paginas.getPage("A0_Params")).getJCheckBox_AgroFlorestais());
		Frame_PG2_Promotor pg2 = (Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor");
		pg2.getJComboBox_Concelho().setSelectedItem("Sintra");
		pg2.getJCheckBox_Publica1().doClick();
		TestApp.escreve(pg2.getJTextField_Nome(), "Baldios da Conceição");
		Frame_PG5_Localizacao pg5 = CBData.RegistoLocalizacao.PAG;
		TestApp.escreve(pg5.getJTextField_desigFlorestal(), "Tapada & Mata");
		TestApp.escreve(pg5.getJTextField_DataInicioInvestimento(), "2013-01-01");
		for (int i = 0; i < 3; i++)
		{
			TestApp.escreve(CBData.LocalInvestimentos, "n_local", i, "" + (i + 1));
			// "900000000000" plus the index gives the 13-digit parcel numbers 9000000000000 to
			// 9000000000002.
			TestApp.escreve(CBData.LocalInvestimentos, "nparcelario", i, "900000000000" + i);
			TestApp.escreve(CBData.LocalInvestimentos, "areainterv", i, "" + (i + 2));
		}
		File doc = new File(dir, "zif.txt");
		Files.writeString(doc.toPath(), "planta da ZIF");
		pg5.getJButtonZIF().anexar(doc);
		// The attach button is still inside PG5 after attaching a document.
		assertTrue(SwingUtilities.isDescendingFrom(pg5.getJButtonZIF(), pg5));
		f.select_page(5);
		File cand = new File(dir, "cand.zip");
		CBData.xml_parser.gravar(cand);

		CBData.clear();
		// A fresh temporary folder is created before reopening, and the cleared attach button then
		// holds no document.
		fmeMain.create_TempFolder();
		// Moving to page 0 first means the later tag check can only pass if opening the file
		// restored the page.
		f.select_page(0);
		assertEquals("", CBData.Promotor.getByName("nome").v);
		assertNull(pg5.getJButtonZIF().getDoc());

		f.abrir(cand);
		assertEquals(Arrays.asList("Baldios da Conceição", "1", "1111"), Arrays.asList(CBData.Promotor.getByName("nome").v,
				CBData.Promotor.getByName("entidade").v, CBData.Promotor.getByName("concelho").v));
		assertEquals("Baldios da Conceição", pg2.getJTextField_Nome().getText());
		assertEquals("Sintra", pg2.getJComboBox_Concelho().getSelectedItem());
		assertTrue(pg2.getJCheckBox_Publica1().isSelected());
		assertEquals("Tapada & Mata", CBData.RegistoLocalizacao.getByName("designacao_florestal").v);
		assertEquals("2013-01-01", pg5.getJTextField_DataInicioInvestimento().getText());
		// The table keeps a trailing blank row after the three filled ones, so row 3 reads "||".
		assertEquals(Arrays.asList("1|9000000000000|2", "2|9000000000001|3", "3|9000000000002|4", "||"),
				Arrays.asList(linha(0), linha(1), linha(2), linha(3)));
		assertEquals("PG6_LocalInvestimentos", fmeFrame.Paginas.getTag());
		assertEquals("planta da ZIF", Files.readString(pg5.getJButtonZIF().getDoc().toPath()));
		// Opening a file leaves no unsaved changes, while the edit that follows marks the data
		// dirty again.
		assertFalse(CBData.dirty);

		TestApp.escreve(pg2.getJTextField_Nome(), "Baldios de Sintra");
		assertTrue(CBData.dirty);

		// a damaged file leaves no file to save over without asking
		File bad = new File(dir, "bad.zip");
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(bad)))
		{
			z.putNextEntry(new ZipEntry(XMLParser.XML_ENTRY));
			String xml = CBData.xml_parser.xml();
			// Writing only the first half of the XML under the expected entry name gives a zip
			// that can be read but whose XML is truncated.
			z.write(xml.substring(0, xml.length() / 2).getBytes("ISO-8859-1"));
		}
		assertThrows(Exception.class, () -> f.abrir(bad));
		assertNull(fmeMain.LastFile);
	}
}
