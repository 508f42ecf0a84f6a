/*
 * Builds the first page of the form: a fixed-layout panel with logos and the measure and notice
 * texts, and a second panel where the user picks one of two installation types. Swing components
 * are created lazily by getters the first time initialize asks for the content pane, so each
 * getter's field stays null until then. The two check boxes share a ButtonGroup; clicking either
 * one disables both and writes the choice into CBData before calling
 * CBData.Params.mount_config(0). Printing, clearing and validation go through CHPrint and through
 * the CBRegisto_Params held in CBData_Params.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
* A0_Params
* Página inicial 
*/
public class Frame_A0_Params extends DefaultFrame implements Pagina_Base {
  
  private static final long serialVersionUID = 1L;
  private JPanel jContentPane = null;
   
  private JPanel jPanel_Inicio = null;
  private JLabel jLabel_Proder = null;
  private JLabel jLabel_Europa = null;
  private JLabel jLabel_Minist = null;
  
  private JLabel jLabel_Medida = null;
  private JLabel jLabel_Aviso = null;
  
  private JLabel jLabel_Testes = null;
  
  private JPanel jPanel_Selected = null;
  private JLabel jLabel_Selected = null;
  /**
   * tipo1 and tipo2 are the captions to the left of the two check boxes.
   */
  private JLabel tipo1=null;
  private JLabel tipo2=null;
  private JCheckBox jCheckBox_Florestais = null;
  private JCheckBox jCheckBox_AgroFlorestais = null;
  /**
   * The ButtonGroup makes the two check boxes exclusive, so selecting one deselects the other.
   */
  private ButtonGroup radio=null;

  /**
   * Null until assigned from outside this class; clear_page and validar_pg dereference it.
   */
  public CBRegisto_Params CBData_Params=null;


public String medida()
{
// The label may hold HTML set by set_params; after fmeFrame.clean, runs of whitespace collapse to
// single spaces, e.g. "a  \n b" becomes "a b".
return fmeFrame.clean( jLabel_Medida.getText() ).replaceAll("\\s+"," ");
}

public String aviso()
{
return fmeFrame.clean( jLabel_Aviso.getText() ).replaceAll("\\s+"," ");
}

public String tipo()
{
return fmeFrame.clean( jLabel_Selected.getText() ).replaceAll("\\s+"," ");
}

/**
 * This is the default constructor
 */
public Frame_A0_Params() {
	super();
  initialize();
}

public void set_params( HashMap params )
{
// The regex \\n matches a literal backslash followed by n in the parameter text, which becomes an
// HTML line break. MEDIDA and SELECTED must be present, since a null value would throw on
// replaceAll; AVISO is set as given.
jLabel_Medida.setText( fmeFrame.centered(((String)params.get("MEDIDA")).replaceAll("\\\\n","<br>") ) );
jLabel_Aviso.setText( (String)params.get("AVISO") );
jLabel_Selected.setText( fmeFrame.centered(((String)params.get("SELECTED")).replaceAll("\\\\n","<br>") ) );
}


/**
 * This method initializes this
 * 
 * @return void
 */
private void initialize() {
  // Fixed 670x470 size with null layouts, so every child below is placed by absolute bounds.
  this.setSize(670, 470);
  this.setContentPane(getJContentPane());
  this.setResizable(false);
  this.setBorder(null);
  this.getContentPane().setLayout(null);
  this.setDebugGraphicsOptions(0);
  this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  
}

/**
 * This method initializes jContentPane
 * 
 * @return javax.swing.JPanel
 */
private JPanel getJContentPane() {
  // Built once; adding the two panels here means that building the content pane also creates every
  // label and check box.
  if (jContentPane == null) 
   {
   jContentPane = new JPanel();
   jContentPane.setLayout(null);
   jContentPane.setBorder( fmeFrame.bordo_vazio );
   jContentPane.add(getJPanel_Inicio(), null);
   jContentPane.add(getJPanel_Selected(), null);
   }
  return jContentPane;
}

/**
 * This method initializes jPanel_Inicio	
 * 	
 * @return javax.swing.JPanel	
 */
private JPanel getJPanel_Inicio() 
{
// Logos load through getResource relative to fmeFrame; the measure and notice labels sit between
// them at x 184 with width 444.
if (jPanel_Inicio == null) 
  {
  jLabel_Testes = new JLabel();
  jLabel_Proder = new JLabel();
  jLabel_Proder.setBounds(12, 12, 155, 101);
  jLabel_Proder.setIcon(new ImageIcon(fmeFrame.class.getResource("logo_PRODER.png")));
  jLabel_Proder.setHorizontalAlignment(SwingConstants.CENTER);
  jLabel_Europa = new JLabel();
  jLabel_Europa.setBounds(12, 163, 160, 50);
  jLabel_Europa.setIcon(new ImageIcon(fmeFrame.class.getResource("ue_2.png")));
  jLabel_Europa.setHorizontalAlignment(SwingConstants.CENTER);
  jLabel_Minist = new JLabel();
  jLabel_Minist.setBounds(465, 135, 180, 90);
  jLabel_Minist.setIcon(new ImageIcon(fmeFrame.class.getResource("mamaot_3.png")));
  jLabel_Minist.setHorizontalAlignment(SwingConstants.CENTER);
  
  jLabel_Medida = new JLabel();
  jLabel_Medida.setBounds(184, 22, 444, 76);
  jLabel_Medida.setHorizontalAlignment(SwingConstants.CENTER);
  jLabel_Medida.setVerticalAlignment(SwingConstants.CENTER);
  jLabel_Medida.setFont(fmeFrame.letra_grande);

  jLabel_Aviso = new JLabel();
  jLabel_Aviso.setBounds(184, 110, 444, 32);
  jLabel_Aviso.setHorizontalAlignment(SwingConstants.CENTER);
  jLabel_Aviso.setVerticalAlignment(SwingConstants.CENTER);
  jLabel_Aviso.setFont(fmeFrame.letra_grande);
  

  jPanel_Inicio = new JPanel();
  jPanel_Inicio.setBounds(15, 10, 640, 220);
  jPanel_Inicio.setLayout(null);
  jPanel_Inicio.setBorder( fmeFrame.bordo_gravado );
  jPanel_Inicio.add(jLabel_Proder, null);
  jPanel_Inicio.add(jLabel_Europa, null);
  jPanel_Inicio.add(jLabel_Minist, null);
  jPanel_Inicio.add(jLabel_Medida, null);
  jPanel_Inicio.add(jLabel_Aviso, null);
  
  }
return jPanel_Inicio;
}

/**
 * This method initializes jPanel_Selected	
 * 	
 * @return javax.swing.JPanel	
 */
private JPanel getJPanel_Selected() {
  if (jPanel_Selected == null) 
   {
   jLabel_Selected = new JLabel();
   // jLabel_Selected sits above the two rows. tipo1 and tipo2 are right-aligned in a 500-wide box
   // from x 16 to 516, just left of the check boxes at x 520.
   jLabel_Selected.setBounds(16, 20, 600, 70);
   jLabel_Selected.setHorizontalAlignment(SwingConstants.CENTER);
   jLabel_Selected.setVerticalAlignment(SwingConstants.CENTER);
   jLabel_Selected.setFont(fmeFrame.letra_grande);
   
   tipo1=new JLabel("Instalação de Sistemas Florestais");
   tipo1.setBounds(16, 95, 500, 25);
   tipo1.setHorizontalAlignment(SwingConstants.RIGHT);
   tipo1.setFont(fmeFrame.letra_grande);
   
   tipo2=new JLabel("Instalação de Sistemas Agro-Florestais");
   tipo2.setBounds(16, 120, 500, 25);
   tipo2.setFont(fmeFrame.letra_grande);
   tipo2.setHorizontalAlignment(SwingConstants.RIGHT);
   
   jPanel_Selected = new JPanel();
   jPanel_Selected.setLayout(null);
   jPanel_Selected.setBounds(15, 240, 640, 200);
   jPanel_Selected.setBorder( fmeFrame.bordo_gravado );
   jPanel_Selected.add(jLabel_Selected, null);
   
   jPanel_Selected.add(tipo1, null);
   jPanel_Selected.add(tipo2, null);
   jPanel_Selected.add(getJCheckBox_Florestais());
   jPanel_Selected.add(getJCheckBox_AgroFlorestais());
   // Called after both check boxes exist, so the group receives the real components rather than
   // null.
   getButtonGroup();          
  }
 return jPanel_Selected;
}


/**
 * This method initializes jCheckBox_Florestais  
 *    
 * @return javax.swing.JCheckBox  
 */
public JCheckBox getJCheckBox_Florestais() {
 if (jCheckBox_Florestais == null) 
  {
	jCheckBox_Florestais = new JCheckBox();
	// y 97 lines this box up with the tipo1 row at y 95.
	jCheckBox_Florestais.setBounds(new Rectangle(520, 97, 22, 18));
  jCheckBox_Florestais.setSelected( false );
	jCheckBox_Florestais.addActionListener(new ActionListener() {  
	  // Locking comes first, so neither choice can be changed afterwards; this branch writes "1"
	  // to forfetaria.
	  public void actionPerformed(ActionEvent e) 
		 {
		  // bloqueia os campos
		  lock();

      // seleccionar forfetaria
		  CBData.DadosGerais.getByName("forfetaria").setStringValue("1");
		  // on_update is called right after setStringValue with the same field name, so it sees
		  // the new value.
		  CBData.DadosGerais.on_update("forfetaria");
		  // ocultar caixa Agro-florestais na página 1
      CBData.RegistoLocalizacao.PAG.lockAgro();
      CBData.RegistoLocalizacao.PAG.hideInv();
      // configuração geral (ver Params.mount_config)
      CBData.Params.mount_config(0);
		 }  
		   
  });
  }
  
  return jCheckBox_Florestais;
   }  

 /**
  * This method initializes jCheckBox_AgroFlorestais 
  *    
  * @return javax.swing.JCheckBox   
  */
  public JCheckBox getJCheckBox_AgroFlorestais() {
   if (jCheckBox_AgroFlorestais == null) 
    {
	  jCheckBox_AgroFlorestais = new JCheckBox();
	  jCheckBox_AgroFlorestais.setBounds(new Rectangle(520, 121, 22, 18));
    jCheckBox_AgroFlorestais.setSelected( false );
       		  jCheckBox_AgroFlorestais.addActionListener(new ActionListener() {  
           			// Mirrors the other listener but writes "0" to forfetaria. It also ticks the
           			// agro check box on the location page, sets instalacao_agro_florestais to "1"
           			// and selects the matching entry in LocalInvestimentos.
           			public void actionPerformed(ActionEvent e) 
                {
           			// Bloqueia
           			lock();
           			
           			// Seleccionar instalação Agro-florestais
           		  CBData.DadosGerais.getByName("forfetaria").setStringValue("0");
           		  CBData.DadosGerais.on_update("forfetaria");
           		  CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestacaoAgroFlorestais().setSelected(true);
           		  CBData.RegistoLocalizacao.getByName("instalacao_agro_florestais").setStringValue("1");
           		  CBData.LocalInvestimentos.setSelected("Inst. Sist. Agro-florestais");
           		  
           		  // Locking that page and mount_config(0) come last, after all values for this
           		  // choice are written.
           		  CBData.RegistoLocalizacao.PAG.lock();
           		  CBData.Params.mount_config(0);
           			}  
                 });
		  }
   
   return jCheckBox_AgroFlorestais;
 }

   /**
    * This method initializes radio   
    *    
    * @return javax.swing.ButtonGroup  
    */
    public ButtonGroup getButtonGroup() {
     // Created once; the add calls rely on both check boxes having been built already.
     if (radio == null) {
  	  radio = new ButtonGroup();
      radio.add( jCheckBox_Florestais );
      radio.add( jCheckBox_AgroFlorestais );
      }
     return radio;
	}	

////////////////////////////////////////////////////////////////////////////////////////////      
  // Bloqueia ambos
  public void lock()
  {
  // Disabled boxes keep their selection, so the chosen type stays visible but cannot be switched.
  jCheckBox_AgroFlorestais.setEnabled(false);
  jCheckBox_Florestais.setEnabled(false);
  }
////////////////////////////////////////////////////////////////////////////////////////////      


public void print_page()
{
// Caption of the current page, used both for the header title and for the footer page number.
String caption=fmeFrame.Paginas.getCaption();

// Definir o conteúdo da lista de impressão
print_handler=new CHPrint( this );

// dx_expand is 0, so the scale width is the panel width times 1.05: 640 gives 672.
print_handler.start();
print_handler.dx_expand=0;
int w=jPanel_Inicio.getWidth()+print_handler.dx_expand;
print_handler.scaleToWidth( (int)(1.05*w) );

print_handler.margem_x=10;
print_handler.margem_y=50;

print_handler.header=_lib.get_titulo( caption );

print_handler.footer_medida="Formulário PRODER";
print_handler.footer_pag=_lib.get_pagina( caption );
// No promoter name is printed in the footer of this page.
print_handler.footer_promotor=null;

print_handler.print_page();
}

public int print( Graphics g,PageFormat pf, int pageIndex )
{
		// print_page must have run first, since print_handler is created there.
		return print_handler.print(g,pf,pageIndex);
}

public void clear_page()
{
// clear runs before extract on the same record, in this order.
CBData_Params.clear();
CBData_Params.extract();
}

////////////////////////////////////////////////////////////////////////////////////////////      

 public CHValid_Grp validar_pg()
  {
  // One validation group, titled with the caption of the record's page, holds the record's own
  // results.
  CHValid_Grp grp=new CHValid_Grp( fmeFrame.Paginas.getCaption(CBData_Params.pag) ); 
  grp.add_grp( CBData_Params.validar() );
  return grp;
  }
  
////////////////////////////////////////////////////////////////////////////////////////////
}
