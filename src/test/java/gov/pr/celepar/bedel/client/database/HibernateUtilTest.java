/*
 * Checks HibernateUtil's nested transactions: a second currentTransaction nests inside the first,
 * only the outermost commit writes, and an inner rollback makes the outer commit fail. Rows are
 * counted through BancoDeTeste's own connection, which sees only committed data. The database is
 * reset before each test.
 */
package gov.pr.celepar.bedel.client.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import gov.pr.celepar.bedel.pojo.Consumidor;

import org.junit.Before;
import org.junit.Test;

public class HibernateUtilTest {

	private static final String CONTA = "SELECT count(*) FROM bedel.tb_consumidor WHERE codconsumidor = ";

	@Before
	public void prepara() throws Exception {
		BancoDeTeste.prepara();
	}

	@Test
	public void soOCommitExternoGrava() throws Exception {
		HibernateUtil.currentTransaction();
		// The second call nests inside the transaction the first one opened.
		HibernateUtil.currentTransaction();
		HibernateUtil.currentSession().save(new Consumidor(901, "aninhado", "Resp"));
		HibernateUtil.commitTransaction();
		// The inner commit must not write anything, so the count is still 0 from a separate
		// connection.
		assertEquals(0, BancoDeTeste.conta(CONTA + 901));
		HibernateUtil.commitTransaction();
		assertEquals(1, BancoDeTeste.conta(CONTA + 901));
	}

	@Test
	public void rollbackInternoDesfazOCommitExterno() throws Exception {
		HibernateUtil.currentTransaction();
		HibernateUtil.currentTransaction();
		HibernateUtil.currentSession().save(new Consumidor(902, "desfeito", "Resp"));
		// The inner rollback marks the whole nested transaction for rollback.
		HibernateUtil.rollbackTransaction();
		try {
			HibernateUtil.commitTransaction();
			fail("o commit externo deveria falhar");
		} catch (Exception e) {
			assertEquals(0, BancoDeTeste.conta(CONTA + 902));
		}
		try {
			// A later rollback must report that the rollback already ran during the commit, with
			// this exact message.
			HibernateUtil.rollbackTransaction();
			fail("o rollback do chamador deveria ser informado");
		} catch (Exception e) {
			assertEquals("\"ROLLBACK\" já executado por um commit.", e.getMessage());
		}
		// A new transaction then works normally, and row 902 still does not exist.
		HibernateUtil.currentTransaction();
		HibernateUtil.commitTransaction();
		assertEquals(0, BancoDeTeste.conta(CONTA + 902));
	}
}
