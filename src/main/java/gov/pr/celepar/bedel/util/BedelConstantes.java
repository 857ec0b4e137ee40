package gov.pr.celepar.bedel.util;

public class BedelConstantes {

	// Paths do JBoss
	public static String PATH_JBOSS4_TMP = "";
	/**
	 * Not final, so these can be assigned at run time; they start empty.
	 */
	public static String PATH_JBOSS4_DEPLOY = "";
	public static String PATH_JBOSS4_DATA = "";
	
    /**
     * File name of the deployed web archive.
     */
    public static final String ARQUIVO_WAR = "bedel.war";
    
	/** CAMINHO DA BASE. UTILIZADO INICIALMENTE PARA CONSTRUIR O PATH DAS LIBs**/
	public static final String PATH_BASE = "WEB-INF/lib/";

	// Array com o nome dos JARs que devem ser deployados para
	// "data" do JBoss.
	public static final String[] LIB_BEDEL_DATA = {
			"axis", 
			"jaxrpc", 
			"properties-plugin",
			"jboss-jmx", 
			"jboss-system", 
			"bedel_client",
			"framework" };

	/**
	 * Boxed Boolean; reading it as a condition unboxes it.
	 */
	public static final Boolean WSDL2JAR_DELETE = true;

	// Grupo que acessa a administração do Bedel.
	public static final String BEDEL_ADMIN = "BDL Grupo ADM Bedel";

	/*
	 * Nome do metodo getUrlServico.
	 */
	public static final String GET_URL_SERVICO = "getUrlServico";

	/** Endereço do arquivo de configuração do Bedel **/
	public static final String CONFIG_FILE = "WEB-INF/bedel.xml";
	
	/** Elemento Param de web.xml que informa o nome da aplicacao WEB**/
	public static final String NOME_APLICACAO_WEB_XML_PARAM = "nomeAplicacao";

	/** Elemento Param de web.xml que informa o endereco do provedor de nomes**/
	public static final String ENDERECO_PROVEDOR_NOMES = "provedorDeNomes";

}
