/*
 * Combo-box cell editor that adjusts its choices each time a cell starts editing. The branch
 * depends on which lookup table the editor was built for and which JTable is asking.
 * DefaultCellEditor first sets the combo to the cell's value and returns it. Name tests then hand
 * the combo and row index to the CBData routine for that form. The tests are independent ifs, so
 * every matching branch runs in the order written, and a cell matching none gets no extra call.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class FilteredCellEditor extends DefaultCellEditor {
    /**
     * Lookup table for this column. Only its name is read, to pick the routine.
     */
    CTabela tabela = null;

    FilteredCellEditor(JComboBox jc, CTabela tabela) {
        super(jc);
        this.tabela = tabela;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Called first so the combo already holds the cell's value before any routine below runs
        // on it.
        Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);


        // startsWith lets a base table and its F1 view both match, for example "Freguesias" and
        // "FreguesiasF1". Because && short-circuits, getName is reached only after the name test
        // succeeds, and each matching JTable must have a name set. The cast requires the editor to
        // have been built with a SteppedComboBox.
        if (this.tabela.name.startsWith("Freguesias") && table.getName().equals("localinv_Tabela")) {
            CBData.LocalInvestimentos._filter_populate_freguesias((SteppedComboBox) c, row);
        }

        if (this.tabela.name.startsWith("SubRegiao") && table.getName().equals("localinv_Tabela")) {
            CBData.LocalInvestimentos._filter_populate_subregiao((SteppedComboBox) c, row);
        }

        if (this.tabela.name.startsWith("Tipologia") && table.getName().equals("localinv_Tabela")) {
            CBData.LocalInvestimentos._filter_populate_tipologia((SteppedComboBox) c, row);
        }

        // These tests require the F1 view's name, so an editor built on the base table "Vegetacao"
        // does not match.
        if (this.tabela.name.startsWith("VegetacaoF1") && table.getName().equals("preparacao2322_Tabela")) {
            CBData.Caract_PreparacaoAgroFlor._filter_populate_vegetacao((SteppedComboBox) c, row);
        }

        if (this.tabela.name.startsWith("EspeciesF1") && table.getName().equals("InstalacaoAprov2322_Tabela")) {
            CBData.Caract_InstalacaoAprovAgroFlor._filter_populate_especies((SteppedComboBox) c, row);
        }

        if (this.tabela.name.startsWith("CondicoesTrabalho") && table.getName().equals("Comp_Tabela")) {
            CBData.InvestimentosInfraestruturas._filter_populate_caracteristicas((SteppedComboBox) c, row);
        }

        if (this.tabela.name.startsWith("Solo2F1") && table.getName().equals("preparacao2322_Tabela")) {
            CBData.Caract_PreparacaoAgroFlor._filter_populate_solo((SteppedComboBox) c, row);
        }

        if (this.tabela.name.startsWith("OperacoesF1") && table.getName().equals("preparacao2322_Tabela")) {
            CBData.Caract_PreparacaoAgroFlor._filter_populate_operacoes((SteppedComboBox) c, row);
        }

        // Matches the view named "rubricaInvestF1". startsWith is case-sensitive, so the lowercase
        // r in the name matters.
        if (this.tabela.name.startsWith("rubricaInvestF1") && table.getName().equals("Caract3T_Tabela")) {
            CBData.Caract3T._filter_populate_Rubrica((SteppedComboBox) c, row);
        }

	    // Uses exact equality, unlike the prefix tests, and applies in any JTable whose editor
	    // uses the table named "ordens".
	    if (this.tabela.name.equals("ordens")) {
            CBData.PremioRendimento._populate_n_ordem((SteppedComboBox) c, row);
		}


        // The "locais" table is shared by many forms, so the JTable name picks the form. Since the
        // names tested are all different, at most one inner branch runs. table.getName() is called
        // with no prior test, so every JTable reaching this point needs a name set.
        if (this.tabela.name.startsWith("locais")) {

            if (table.getName().equals("CaractLocais_Tabela")) {
                CBData.Caract_Locais._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("Especies_Tabela")) {
                CBData.Caract_Especies._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("Preparacao_Tabela")) {
                CBData.Caract_Preparacao._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("preparacao2322_Tabela")) {
                CBData.Caract_PreparacaoAgroFlor._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("Instalacao_Tabela")) {
                CBData.Caract_Instalacao._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("InstalacaoAprov_Tabela")) {
                CBData.Caract_InstalacaoAprov._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("InstalacaoAprov2322_Tabela")) {
                CBData.Caract_InstalacaoAprovAgroFlor._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("CaractInvestimento_Tabela")) {
                CBData.CaractInvestimento._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("CaractInvestimento2_Tabela")) {
                CBData.CaractInvestimento2._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("CaractInvestimento3_Tabela")) {
                CBData.CaractInvestimento3._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("Caract3T_Tabela")) {
                CBData.Caract3T._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("PremioRendi_Tabela")) {
                CBData.PremioRendimento._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("PremioManu_Tabela")) {
                CBData.PremioManutencao._populate_n_local((SteppedComboBox) c, row);
            }

            if (table.getName().equals("Comp2322_Tabela")) {
                CBData.OperComplementares._populate_n_local((SteppedComboBox) c, row);
            }

        }

        // Has no JTable check, so any editor whose table name begins with "Volume", whether base
        // or F1 view, goes to the Caract_Instalacao routine.
        if (this.tabela.name.startsWith("Volume")) {

            CBData.Caract_Instalacao._filter_populate_volumes((SteppedComboBox) c, row);

        }

        // Also applies in any JTable, but only for the F1 view's name, not the base
        // "Aplicacao_Adubo".
        if (this.tabela.name.startsWith("Aplicacao_AduboF1")) {

            CBData.Caract_Instalacao._filter_populate_adubo((SteppedComboBox) c, row);

        }

        // Returns the component from super after every matching routine has run on it.
        return c;
    }
}
