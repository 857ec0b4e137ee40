/*
 * Opens a new JDBC connection on each call to the local PostgreSQL database, outside Hibernate, so
 * that tests can reset the data and count rows without going through Hibernate sessions.
 */
package gov.pr.celepar.bedel.client.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Scanner;

/**
 * Acesso direto ao banco de testes, fora do Hibernate: carrega teste.sql e conta linhas.
 */
public class BancoDeTeste {

	private static Connection conexao() throws Exception {
		return DriverManager.getConnection("jdbc:postgresql://localhost:5432/bedel", "postgres", "");
	}

	public static void prepara() throws Exception {
		// The whole of teste.sql is read as one string and sent in a single execute, so the script
		// can hold several statements.
		try (Connection c = conexao(); Scanner s = new Scanner(BancoDeTeste.class.getResourceAsStream("/teste.sql"), "UTF-8")) {
			c.createStatement().execute(s.useDelimiter("\\A").next());
		}
	}

	public static int conta(String sql) throws Exception {
		try (Connection c = conexao(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			// The query must return at least one row with an integer first column, such as
			// count(*); with no row, getInt fails.
			rs.next();
			return rs.getInt(1);
		}
	}
}
