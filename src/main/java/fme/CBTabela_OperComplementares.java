/*
 * Backs the complementary-operations grid on the CaractLocais2322 page. The constructor registers
 * the table with the page, defines five columns and wires up the Swing table, its header and a key
 * listener. The location combo is filled from the distinct location numbers of
 * CBData.LocalInvestimentos. validar checks each row against that table and against the investment
 * start date in CBData.RegistoLocalizacao. countLocaisForOperacao and getMask give validar a
 * per-location repetition count and the required-field mask for a row.
 */
package fme;

import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * *
 * Tabela de operacoes complementares
 * <ol>
 * <li><b>Critérios Caracterização Local : 2322</b>
 * </ol>
 * *
 */
class CBTabela_OperComplementares extends CBTabela {

    @Override
    public String getPagina() {
        return "CaractLocais2322";
    }
    Frame_CaractLocais2322 PAG = null;

    CBTabela_OperComplementares() {
        // brief id
        tag = "OperacoesComplementares";
        // Local pages
        PAG = (Frame_CaractLocais2322) fmeFrame.Paginas.getPage("CaractLocais2322");
        // The page gets this reference before the null check, so it is set even when the page is
        // missing and the constructor returns with no columns and started left unset.
        Frame_CaractLocais2322.OpComp = this;

        if (PAG == null) {
            return;
        }
        started = true;

        cols = new CHTabColModel[5];
        cols[0] = new CHTabColModel("n_local", "Nº de Local", 3, true, true, null);
        cols[1] = new CHTabColModel("operacao", "Operação", 3, true, true, null);
        cols[2] = new CHTabColModel("arvoresha", "N.º de árvores/ha", 3, true, true, CFLib.VLD_INT);
        cols[3] = new CHTabColModel("area", "Área (ha)", 3, true, true, CFLib.VLD_VALOR);
        cols[4] = new CHTabColModel("data", "Data", 3, true, true,CFLib.VLD_ANO_MES);
        // Init Data Manager
        init_dados(12);

        // Init Handler
        init_handler(PAG.getJTable_Complementares());
        PAG.getJTable_Complementares().tab = this;
        PAG.getJTable_Complementares().setName("Comp2322_Tabela");
        PAG.getJTable_Complementares().addKeyListener(new TableKeyListener(this));

        // grid sizes
        handler.width = PAG.getJScrollPane_Complementares().getWidth() - 21;

        // UI
        ui = new GroupableTableHeaderUI();
        ui.setH(2, PAG.getJTable_Complementares());

        // Columns
        handler.set_col_comboF(0, 0.10, "L", CTabelas.CaractLocais_Local, 1, 50);
        handler.set_col_comboS(1, 0.46, "L", CTabelas.AccoesComplementares, 1, 270);
        handler.set_col_text(2, 0.16, "C");
        handler.set_col_text(3, 0.16, "L");


        // Merge cols
        ui.add_col(0, 0, 1, 2, "Local");
        ui.add_col(1, 0, 1, 2, "Operação");
        ui.add_col(2, 0, 1, 2, "N.º de árvores/ha");
        ui.add_col(3, 0, 1, 2, "Área (ha)");
        ui.add_col(4, 0, 1, 2, "Data de<br>realização<br>(ano-mês)");

        PAG.getJTable_Complementares().getTableHeader().setUI(ui);

    }

    /**
     * Builds a temporary CTabela from the CBData.LocalInvestimentos rows that have a location
     * number. It keeps only the first row seen for each number, so a location spread over several
     * rows appears once in the combo. The row's current n_local is passed as the value to show,
     * and with no locations the combo gets an empty list.
     */
    void _populate_n_local(SteppedComboBox cboFiltered, int row) {
        String n_local = getColValue("n_local", row);
        CTabela N_local = new CTabela();
        Vector<String> locs = new Vector<String>();
        N_local.dCol = 0;
        N_local.cCol = 0;
        if (!CBData.LocalInvestimentos.dados.isEmpty()) {


            for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++) {
                if (!CBData.LocalInvestimentos.getColValue("n_local", i).equalsIgnoreCase("") && !locs.contains(CBData.LocalInvestimentos.getColValue("n_local", i))) {
                    N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
                    locs.add(CBData.LocalInvestimentos.getColValue("n_local", i));
                }
            }

        } else {
            N_local.data_table = new Vector();

        }

        N_local._populateComboBox(cboFiltered, n_local);


    }

    @Override
    void on_update(String colname, int nRow, String v, String old) {


        // Reacts only to a "compasso" edit. A spacing written as <a>x<b> gives the density 10000 /
        // (a*b); for example "2x5" gives 10000 / 10 = 1000.
        if (colname.equals("compasso")) {
            double a = 0, b = 0;

            // Expected format: <a>x<b>, without commas
            if (v.split("x").length == 2 && (v.indexOf(',') < 0 )) {

                // analyze the format

                if (_lib.is_value(v.split("x")[0], '.', ',')) {
                    a = _lib.to_double(v.split("x")[0]);
                }

                if (_lib.is_value(v.split("x")[1], '.', ',')) {
                    b = _lib.to_double(v.split("x")[1]);
                }

                setColValue("densidade", nRow, _lib.to_string(10000 / (a * b)));
            } else {
                setColValue("densidade", nRow, "");
                if (!v.equalsIgnoreCase("")) {
                    setColValue("compasso", nRow, "");
                    JOptionPane.showMessageDialog(null, "Formato de compasso incorrecto, exemplo : 2.2x4.3", "Erro", JOptionPane.ERROR_MESSAGE);
                }

            }
        }
    }

    /**
     * Exact, case-sensitive match on both location and operation, counting the row being checked
     * too, so any result above 1 means the pair is repeated.
     */
    public int countLocaisForOperacao(String local, String operacao) {
        int num = 0;
        for (int i = 0; i != dados.size(); i++) {
            if (getColValue("n_local", i).equals(local) && getColValue("operacao", i).equals(operacao)) {
                num++;
            }
        }
        return num;
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        handler.__garbage_stop_editing();
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Acções Associadas - Complementares à operação");
        }
        CFType_Data data = CFLib.VLD_DATA;
        // Parsed once before the loop; if it yields no date, the start-date check below is skipped
        // for every row.
        Date ini = data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v);
        for (int i = 0; i < dados.size(); i++) {
            String mask = getMask(i);

            // "Sacha e Amontoa" and "Instalação de culturas de cobertura" may each appear at most
            // once per local. Every row of a repeated operation gets its own message.
            if (getColValue("operacao", i).equals("Sacha e Amontoa") && countLocaisForOperacao(getColValue("n_local", i), "Sacha e Amontoa") > 1) {
                err_list.add_msg(new CHValid_Msg("n_local", "Linha " + (i + 1) + " operação repetida para local"));
            }

            if (getColValue("operacao", i).equals("Instalação de culturas de cobertura") && countLocaisForOperacao(getColValue("n_local", i), "Instalação de culturas de cobertura") > 1) {
                err_list.add_msg(new CHValid_Msg("n_local", "Linha " + (i + 1) + " operação repetida para local"));
            }


            //Verifica campos em falta
            TabError[] e = isIncompletAll(i, mask);
            for (int ii = 0; e != null && ii < e.length; ii++) {
                err_list.add_msg(new CHValid_Msg(e[ii]));
            }


            double area_local = 0;
            double area_arvores = 0;

            area_local = CBData.LocalInvestimentos.getAreaOfLocal(getColValue("n_local", i));
            // A blank area counts as 0 and so never exceeds the location's area. Any other text
            // goes through Double.parseDouble, which throws on non-numeric input.
            if (!getColValue("area", i).isEmpty()) {
                area_arvores = Double.parseDouble(getColValue("area", i));
            }
            if (area_arvores > area_local) {
                err_list.add_msg(new CHValid_Msg("area", "Linha " + (i + 1) + " A àrea não pode ser superior à declarada para o local"));
            }

            if(!getColValue("data", i).isEmpty()){
                data=CFLib.VLD_DATA;
                // The year-month value gets "-31" appended so that it is compared as the end of
                // that month. The row is flagged only when that day still falls before the
                // investment start.
                if(ini != null && data.parse_date(getColValue("data", i)+"-31").before(ini)){
                    err_list.add_msg(new CHValid_Msg("data", "Linha : " + (i + 1) + " Data de realização anterior ao início do investimento"));
                }
            }

        }


        return err_list;
    }

    /**
     * Each mask character lines up with a column in order, and R marks a required one. "Sacha e
     * Amontoa" requires all five columns; every other operation leaves the third column, N.º de
     * árvores/ha, optional.
     */
    private String getMask(int nRow) {
        StringBuffer str = new StringBuffer("RR--R-");
        if (getColValue("operacao", nRow).equals("Sacha e Amontoa")) {
            return "RRRRR";
        } else {
            return "RR-RR";
        }

    }
}
